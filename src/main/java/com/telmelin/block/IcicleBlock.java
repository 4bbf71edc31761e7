/*
 * Defines an icicle block with a vertical direction that either hangs from the block above (DOWN)
 * or stands on the block below (UP), and keeps a base ice state used only for its landing
 * particles. Placement tries the preferred direction first, then the opposite one. A neighbour
 * change on the supporting side and a random tick without support both schedule a one-tick check
 * rather than acting at once; a random tick over a melting-tag block destroys it directly. The
 * scheduled tick breaks an unsupported standing icicle with drops, while a hanging one turns to
 * air and plays a sound and particles where it would land.
 */
package com.telmelin.block;

import com.mojang.serialization.MapCodec;
import com.telmelin.registry.VBESounds;
import com.telmelin.registry.VBETags;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_265;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Carámbano: cuelga de un bloque (DOWN) o se apoya en él (UP). Se derrite sobre los bloques de
 * {@code melts_icicle_above}; sin apoyo, el colgante cae y se rompe al aterrizar y el apoyado se rompe.
 */
public class IcicleBlock extends class_2248 {
    /**
     * The codec rebuilds the block from its properties alone, always with the same fixed base
     * state, not the one passed to the constructor.
     */
    public static final MapCodec<IcicleBlock> CODEC = method_54094(p -> new IcicleBlock(class_2246.field_10225.method_9564(), p));
    public static final class_2753 VERTICAL_DIRECTION = class_2741.field_28062;
    /**
     * A 6 by 6 column centred in the cell (5 to 11 on both horizontal axes), full height.
     */
    private static final class_265 SHAPE = method_9541(5.0, 0.0, 5.0, 11.0, 16.0, 11.0);

    /** El hielo del que está hecho: sus partículas salen al romperse. */
    private final class_2680 base;

    /**
     * The default state hangs (DOWN), so a state with no explicit direction needs a block above
     * it.
     */
    public IcicleBlock(class_2680 base, class_4970.class_2251 properties) {
        super(properties);
        this.base = base;
        method_9590(field_10647.method_11664().method_11657(VERTICAL_DIRECTION, class_2350.field_11033));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Only a DOWN value from the context keeps DOWN; every other direction, horizontal ones
        // included, becomes UP.
        class_2350 direction = context.method_8038() == class_2350.field_11033 ? class_2350.field_11033 : class_2350.field_11036;
        // If the preferred direction has no support, the opposite one is tried; when neither
        // works, null is returned and nothing is placed.
        for (class_2350 tried : new class_2350[] {direction, direction.method_10153()}) {
            class_2680 state = method_9564().method_11657(VERTICAL_DIRECTION, tried);
            if (method_9558(state, context.method_8045(), context.method_8037())) return state;
        }
        return null;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighbour, class_1936 level, class_2338 pos, class_2338 neighbourPos) {
        // Only a change on the supporting side matters, which is the side opposite the icicle's
        // own direction; the break is deferred one tick to the scheduled tick.
        if (direction == state.method_11654(VERTICAL_DIRECTION).method_10153() && !method_9558(state, level, pos)) {
            level.method_39279(pos, this, 1);
        }
        return state;
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        // Support is a non-air block on the side opposite the direction: a hanging (DOWN) icicle
        // checks the block above, a standing (UP) one checks the block below.
        return !level.method_8320(pos.method_10093(state.method_11654(VERTICAL_DIRECTION).method_10153())).method_26215();
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Melting looks at the block below whatever the direction, and destroys the icicle with no
        // drops (false).
        if (level.method_8320(pos.method_10074()).method_26164(VBETags.Blocks.MELTS_ICICLE_ABOVE)) {
            level.method_22352(pos, false);
        } else if (!method_9558(state, level, pos)) {
            level.method_39279(pos, this, 1);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Support is checked again because it may have come back between scheduling and this tick.
        if (method_9558(state, level, pos)) return;
        // A standing icicle just breaks in place, with drops (true).
        if (state.method_11654(VERTICAL_DIRECTION) == class_2350.field_11036) {
            level.method_22352(pos, true);
            return;
        }
        // Cae hasta el primer bloque de abajo y se rompe al aterrizar
        level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        level.method_8396(null, pos, VBESounds.ICICLE_FALL, class_3419.field_15245, 1.0F, 1.0F);
        // The walk stops at the air cell resting on the first non-air block, or at the world's
        // minimum height. Example: icicle at y=70, air from 69 down to 65, solid at 64: landing
        // goes 69, 68, 67, 66, 65 and stops because 64 is not air.
        class_2338 landing = pos.method_10074();
        while (landing.method_10264() > level.method_31607() && level.method_8320(landing.method_10074()).method_26215()) {
            landing = landing.method_10074();
        }
        level.method_8396(null, landing, VBESounds.ICICLE_LAND, class_3419.field_15245, 1.0F, 1.0F);
        // Sixteen particles of the base ice state, centred on the landing cell with a 0.25 spread
        // on each axis and zero speed.
        level.method_14199(new class_2388(class_2398.field_11217, base), landing.method_10263() + 0.5, landing.method_10264() + 0.5, landing.method_10260() + 0.5, 16, 0.25, 0.25, 0.25, 0.0);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(VERTICAL_DIRECTION);
    }
}
