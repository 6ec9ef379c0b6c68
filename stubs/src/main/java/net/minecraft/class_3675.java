// Stand-in for Minecraft 1.21.1's InputUtil (intermediary class_3675): key types and keys.
package net.minecraft;

public class class_3675 {
    /** Key: a code of one input type */
    public static final class class_306 {
        final class_307 type;
        final int code;

        class_306(class_307 type, int code) {
            this.type = type;
            this.code = code;
        }
    }

    /** Type: KEYSYM (field_1668) for keyboard keys, MOUSE (field_1672) for mouse buttons */
    public enum class_307 {
        field_1668,
        field_1672;

        /** createFromCode */
        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }
}
