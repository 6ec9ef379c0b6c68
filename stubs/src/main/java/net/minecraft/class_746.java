// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (intermediary class_746): the local player, who
// sneaks while the sneak key is held and keeps the messages sent to it for the stand-in game to print.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1309 {
    /** Stand-in only: messages not yet printed. */
    public final List<class_2561> messages = new ArrayList<>();

    public class_746(String name) {
        super(name, 20.0F, 20.0F);
    }

    @Override
    public boolean method_5715() {
        return class_310.method_1551().field_1690.field_1832.method_1434();
    }

    /** sendMessage */
    public void method_7353(class_2561 message, boolean overlay) {
        // This ignores overlay, which Minecraft shows above the hotbar.
        messages.add(message);
    }
}
