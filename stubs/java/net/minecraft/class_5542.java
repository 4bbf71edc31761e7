/** Stand-in for Minecraft 1.21.1's AmethystClusterBlock (plain: only what this mod calls). */
package net.minecraft;

public class class_5542 extends class_2248 {
    private final float height, xzOffset;

    public class_5542(float height, float xzOffset, class_4970.class_2251 settings) {
        super(settings);
        this.height = height;
        this.xzOffset = xzOffset;
    }

    /**
     * The shape is always the upright one here, while the game's shape follows the block's facing.
     */
    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(xzOffset / 16.0, 0, xzOffset / 16.0, 1 - xzOffset / 16.0, height / 16.0, 1 - xzOffset / 16.0);
    }
}
