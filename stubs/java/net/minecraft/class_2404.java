/** Stand-in for Minecraft 1.21.1's FluidBlock (plain: only what this mod calls). */
package net.minecraft;

import java.util.Optional;

public class class_2404 extends class_2248 implements class_2263 {
    protected final class_3609 field_11279;

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.field_11279 = fluid;
    }

    @Override
    protected class_3610 method_9545(class_2680 state) { return field_11279.method_15785(); }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Minecraft also schedules a fluid tick when this returns true; this stub schedules
        // nothing.
        this.method_10316(world, pos, state);
    }

    /** Whether the fluid placed here may spread (false once a neighbour interaction replaced it). */
    private boolean method_10316(class_1937 world, class_2338 pos, class_2680 state) {
        if (field_11279 == class_3612.LAVA) {
            for (class_2350 direction : class_2350.values()) {
                if (direction != class_2350.field_11033 && world.method_8316(pos.method_10093(direction)).method_15772() == class_3612.WATER) {
                    world.method_8501(pos, class_2246.field_10340.method_9564());
                    return false;
                }
            }
        }
        return true;
    }

    /** Takes the fluid up: the block becomes air and the fluid's bucket comes out. */
    @Override
    public class_1799 method_9700(class_1657 player, class_1936 world, class_2338 pos, class_2680 state) {
        world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
        return new class_1799(field_11279.method_15774());
    }

    @Override
    public Optional<class_3414> method_32351() {
        return Optional.of(field_11279 == class_3612.LAVA ? class_3417.ITEM_BUCKET_FILL_LAVA : class_3417.ITEM_BUCKET_FILL);
    }
}
