/*
 * Adds a rare ambient sound to class_2386's animate tick without replacing the inherited
 * behaviour, which still runs first. The sound plays only when three checks pass: a 1-in-10000
 * roll, previewIceAmbience, and a neighbourhood check around the block. The cheap roll comes
 * first, so the block scan rarely runs.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBESounds;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2373;
import net.minecraft.class_2386;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Preview: un lago helado reproduce de vez en cuando (1/10000 por tick de
 * animación) un sonido ambiental.
 */
@Mixin(class_2386.class)
public abstract class IceAmbienceMixin extends class_2373 {

    /**
     * Exists only so the mixin can extend class_2373, whose constructor takes the block
     * properties.
     */
    private IceAmbienceMixin(final class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public void method_9496(final class_2680 state, final class_1937 level, final class_2338 pos, final class_5819 random) {
        super.method_9496(state, level, pos, random);
        if (random.method_43048(10000) == 0 && VBEConfig.get().previewIceAmbience
                && telmelin$frozenLake(level, pos)) {
            // The sound is positioned at the block's own coordinates and uses the
            // class_3419.field_15245 category at full volume and normal pitch.
            level.method_8486(pos.method_10263(), pos.method_10264(), pos.method_10260(), VBESounds.ICE_AMBIENT,
                    class_3419.field_15245, 1.0F, 1.0F, false);
        }
    }

    /**
     * Returns true only when three things hold: the block below is field_10382, the block above
     * passes method_26215, and the eight blocks at the same height in each direction of
     * class_2350.class_2353.field_11062 are all field_10295.
     */
    @Unique
    private static boolean telmelin$frozenLake(final class_1937 level, final class_2338 pos) {
        if (!level.method_8320(pos.method_10074()).method_27852(class_2246.field_10382)
                || !level.method_8320(pos.method_10084()).method_26215()) {
            return false;
        }
        // One mutable position is reused for every lookup, set relative to pos by the direction's
        // x and z steps times the distance.
        final class_2338.class_2339 cursor = new class_2338.class_2339();
        for (final class_2350 direction : class_2350.class_2353.field_11062) {
            for (int i = 1; i <= 8; i++) {
                // The scan stops at the first block that does not match, so a failing
                // neighbourhood usually costs few lookups.
                if (!level.method_8320(cursor.method_25504(pos, direction.method_10148() * i, 0, direction.method_10165() * i)).method_27852(class_2246.field_10295)) {
                    return false;
                }
            }
        }
        return true;
    }
}
