// Stand-in for Minecraft 1.21.1's ServerInfo (intermediary class_642).
package net.minecraft;

public class class_642 {
    /** address */
    public String field_3761;

    public class_642(String address) {
        this.field_3761 = address;
    }
}
