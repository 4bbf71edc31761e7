/*
 * A placement predicate that passes a position only when it lies strictly below the chosen
 * heightmap's height at the same x and z. The codec stores that heightmap under the key
 * "heightmap".
 */
package com.telmelin.worldgen.feature;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.telmelin.registry.VBEFeatures;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_5281;
import net.minecraft.class_6646;
import net.minecraft.class_6647;

public record BelowHeightmapPredicate(class_2902.class_2903 heightmap) implements class_6646 {
    public static final MapCodec<BelowHeightmapPredicate> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_2902.class_2903.field_24772.fieldOf("heightmap").forGetter(BelowHeightmapPredicate::heightmap)
    ).apply(i, BelowHeightmapPredicate::new));

    @Override
    public boolean test(class_5281 level, class_2338 pos) {
        // The comparison is strict: with a heightmap height of 64, y 63 passes and y 64 fails.
        return pos.method_10264() < level.method_8624(heightmap, pos.method_10263(), pos.method_10260());
    }

    @Override
    public class_6647<?> method_38873() {
        return VBEFeatures.BELOW_HEIGHTMAP;
    }
}
