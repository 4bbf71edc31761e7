/*
 * Grows two packed-ice cones in an air gap. From an air origin it finds the last air blocks below
 * the ceiling and above the floor, samples a radius and a height capped at half the gap, and grows
 * one cone down and one cone up, each with an icicle tip.
 */
package com.telmelin.worldgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.telmelin.block.IcicleBlock;
import com.telmelin.registry.VBEBlocks;
import com.telmelin.registry.VBETags;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_5281;
import net.minecraft.class_5821;
import net.minecraft.class_6017;

public class LargeSpeleothemFeature extends class_3031<LargeSpeleothemFeature.Config> {
    public LargeSpeleothemFeature(Codec<Config> codec) {
        super(codec);
    }

    public static record Config(int floorToCeilingSearchRange, class_6017 columnRadius, class_6017 height) implements class_3037 {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.intRange(1, 512).fieldOf("floor_to_ceiling_search_range").forGetter(Config::floorToCeilingSearchRange),
                class_6017.field_33451.fieldOf("column_radius").forGetter(Config::columnRadius),
                class_6017.field_33451.fieldOf("height").forGetter(Config::height)
        ).apply(i, Config::new));
    }

    @Override
    public boolean method_13151(class_5821<Config> context) {
        var config = context.method_33656();
        var region = context.method_33652();
        var random = context.method_33654();
        var origin = context.method_33655();
        if (!region.method_8320(origin).method_26215()) return false;

        var ceiling = findEnd(region, origin, class_2350.field_11036, config.floorToCeilingSearchRange());
        var floor = findEnd(region, origin, class_2350.field_11033, config.floorToCeilingSearchRange());
        // If either scan reaches its range limit without meeting a non-air block, the feature is
        // cancelled.
        if (ceiling == null || floor == null) return false;

        var radius = config.columnRadius().method_35008(random);
        // Example: with the ceiling end at y=70 and the floor end at y=60, height is capped at 5;
        // both cones then aim their tips at y=65, and the ceiling cone, grown first, takes that
        // block.
        var height = Math.min(config.height().method_35008(random), (ceiling.method_10264() - floor.method_10264()) / 2);
        // Height drops below 1 when the sampled height is under 1 or the two ends are less than
        // two blocks apart.
        if (height < 1) return false;

        grow(region, ceiling, class_2350.field_11033, radius, height);
        grow(region, floor, class_2350.field_11036, radius, height);
        return true;
    }

    /**
     * Walks up to searchRange steps in dir and returns the last air position before a non-air
     * block, or null if none is met; for example, from y=64 upward with y=67 solid it returns 66.
     * The start position itself isn't tested.
     */
    static class_2338 findEnd(class_5281 region, class_2338 pos, class_2350 dir, int searchRange) {
        for (int step = 0; step < searchRange; step ++) {
            var next = pos.method_10093(dir);
            if (!region.method_8320(next).method_26215()) return pos;
            pos = next;
        }
        return null;
    }

    private static void grow(class_5281 region, class_2338 start, class_2350 dir, int radius, int height) {
        var packedIce = class_2246.field_10225.method_9564();
        for (int layer = 0; layer < height; layer ++) {
            // The radius shrinks linearly by integer division: radius 3 and height 4 give layer
            // radii 3, 2, 1 and 0, and a radius of 0 still places the centre block.
            var layerRadius = radius * (height - layer) / height;
            var center = start.method_10069(0, dir.method_10164() * layer, 0);
            for (int x = -layerRadius; x <= layerRadius; x ++) {
                for (int z = -layerRadius; z <= layerRadius; z ++) {
                    var pos = center.method_10069(x, 0, z);
                    if (x * x + z * z <= layerRadius * layerRadius && canReplace(region, pos)) {
                        region.method_8652(pos, packedIce, 2);
                    }
                }
            }
        }

        var tip = start.method_10069(0, dir.method_10164() * height, 0);
        // Skipped when an icicle is already there, such as the tip of the other cone.
        if (canReplace(region, tip) && !region.method_8320(tip).method_27852(VBEBlocks.ICICLE)) {
            region.method_8652(tip, VBEBlocks.ICICLE.method_9564().method_11657(IcicleBlock.VERTICAL_DIRECTION, dir), 2);
        }
    }

    private static boolean canReplace(class_5281 region, class_2338 pos) {
        var state = region.method_8320(pos);
        return state.method_26215() || state.method_26164(VBETags.Blocks.LARGE_ICICLE_REPLACEABLE);
    }
}
