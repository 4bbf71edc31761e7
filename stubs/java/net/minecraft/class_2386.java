/** Stand-in for Minecraft 1.21.1's IceBlock (plain: only what this mod calls). */
package net.minecraft;

public class class_2386 extends class_2373 {
    public class_2386(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (world.method_8314(class_1944.field_9282, pos) > 11) this.method_10275(state, world, pos);
    }

    /** Melts into water, or vanishes in an ultrawarm dimension. */
    protected void method_10275(class_2680 state, class_1937 world, class_2338 pos) {
        if (world.method_8597().comp_644()) {
            world.method_8501(pos, class_2246.field_10124.method_9564());
        } else {
            world.method_8501(pos, class_2246.field_10382.method_9564());
        }
    }
}
