// Stand-in for Minecraft 1.21.1's MatrixStack (intermediary class_4587): a 2D translate and scale stack,
// which is all the HUD and screens use.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<double[]> stack = new ArrayDeque<>();
    /** translate x, translate y, scale x, scale y */
    private double[] top = {0.0D, 0.0D, 1.0D, 1.0D};

    /** push */
    public void method_22903() {
        stack.push(top.clone());
    }

    /** pop */
    public void method_22909() {
        top = stack.pop();
    }

    /** translate */
    public void method_46416(float x, float y, float z) {
        // z is ignored here, unlike Minecraft, which also translates depth.
        top[0] += x * top[2];
        top[1] += y * top[3];
    }

    /** scale */
    public void method_22905(float x, float y, float z) {
        top[2] *= x;
        top[3] *= y;
    }

    /** Stand-in only: the screen x of a local x. */
    public int x(int x) {
        return (int) Math.round(top[0] + x * top[2]);
    }

    /** Stand-in only: the screen y of a local y. */
    public int y(int y) {
        return (int) Math.round(top[1] + y * top[3]);
    }
}
