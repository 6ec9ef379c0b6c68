// Stand-in for Minecraft 1.21.1's BlockPos (intermediary class_2338) and its Mutable (class_2339).
package net.minecraft;

public class class_2338 {
    protected int x;
    protected int y;
    protected int z;

    /** getX, getZ */
    public int method_10263() {
        return x;
    }

    public int method_10260() {
        return z;
    }

    public static class class_2339 extends class_2338 {
        /** set */
        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
