/** Stand-in for Minecraft 1.21.1's HoneyBlock (plain: only what this mod calls). */
package net.minecraft;

public class class_4622 extends class_2373 {
    private static final class_265 SHAPE = class_259.method_1081(1 / 16.0, 0, 1 / 16.0, 15 / 16.0, 15 / 16.0, 15 / 16.0);

    public class_4622(class_4970.class_2251 settings) { super(settings); }

    /** Its collision (and so sides) shape is inset by a pixel. */
    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return SHAPE; }
}
