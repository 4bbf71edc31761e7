/** Stand-in for Minecraft 1.21.1's MushroomPlantBlock (plain: only what this mod calls). */
package net.minecraft;

public class class_2420 extends class_2261 {
    public class_2420(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return class_2248.isFaceFull(world, pos, class_2350.field_11036) && floor.method_26204().field_23155.opaque;
    }

    /** On a mushroom grow block anywhere; elsewhere only in the dark on an opaque full block. */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 down = pos.method_10074();
        class_2680 floor = world.method_8320(down);
        if (floor.method_26164(class_3481.field_25739)) return true;
        return world.method_22335(pos, 0) < 13 && this.method_9695(floor, world, down);
    }

    /** Spreads to a nearby free spot now and then, unless five of it are already around. */
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (random.method_43048(25) != 0) return;
        int around = 0;
        for (class_2338 p : class_2338.method_10094(pos.method_10263() - 4, pos.method_10264() - 1, pos.method_10260() - 4,
                pos.method_10263() + 4, pos.method_10264() + 1, pos.method_10260() + 4)) {
            if (world.method_8320(p).method_27852(this) && ++around >= 5) return;
        }
        class_2338 target = pos.method_10069(random.method_43048(3) - 1, random.method_43048(2) - random.method_43048(2), random.method_43048(3) - 1);
        for (int i = 0; i < 4; i++) {
            if (world.method_8320(target).method_26215() && state.method_26184(world, target)) pos = target;
            target = pos.method_10069(random.method_43048(3) - 1, random.method_43048(2) - random.method_43048(2), random.method_43048(3) - 1);
        }
        if (world.method_8320(target).method_26215() && state.method_26184(world, target)) world.method_8652(target, state, 2);
    }
}
