/*
 * Scatters icicles over a disc of columns around the origin. Each kept column that is air at
 * origin height gets a downward icicle under the ceiling and, on suitable ground, an upward icicle
 * or an ice crystal on the floor; both spots are found with LargeSpeleothemFeature.findEnd.
 */
package com.telmelin.worldgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.telmelin.block.IcicleBlock;
import com.telmelin.registry.VBEBlocks;
import com.telmelin.registry.VBETags;

import net.minecraft.class_2350;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_5821;
import net.minecraft.class_6017;

public class SpeleothemClusterFeature extends class_3031<SpeleothemClusterFeature.Config> {
    public SpeleothemClusterFeature(Codec<Config> codec) {
        super(codec);
    }

    public static record Config(int floorToCeilingSearchRange, class_6017 radius, float density, float crystalChance) implements class_3037 {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.intRange(1, 512).fieldOf("floor_to_ceiling_search_range").forGetter(Config::floorToCeilingSearchRange),
                class_6017.field_33451.fieldOf("radius").forGetter(Config::radius),
                Codec.floatRange(0.0F, 1.0F).fieldOf("density").forGetter(Config::density),
                Codec.floatRange(0.0F, 1.0F).fieldOf("crystal_chance").forGetter(Config::crystalChance)
        ).apply(i, Config::new));
    }

    @Override
    public boolean method_13151(class_5821<Config> context) {
        var config = context.method_33656();
        var region = context.method_33652();
        var random = context.method_33654();
        var origin = context.method_33655();
        // The radius is sampled once per placement, so every column shares it.
        var radius = config.radius().method_35008(random);
        var placed = false;

        for (int x = -radius; x <= radius; x ++) {
            for (int z = -radius; z <= radius; z ++) {
                // Keeps columns inside the disc, each with chance density; radius 2 gives 13
                // columns, and density 0.5 keeps about half of them.
                if (x * x + z * z > radius * radius || random.method_43057() >= config.density()) continue;

                var column = origin.method_10069(x, 0, z);
                // The column's own block at origin height must be air for either search.
                if (!region.method_8320(column).method_26215()) continue;

                var ceiling = LargeSpeleothemFeature.findEnd(region, column, class_2350.field_11036, config.floorToCeilingSearchRange());
                if (ceiling != null) {
                    // findEnd returns only air positions, so the icicle never replaces a solid
                    // block.
                    region.method_8652(ceiling, VBEBlocks.ICICLE.method_9564().method_11657(IcicleBlock.VERTICAL_DIRECTION, class_2350.field_11033), 2);
                    placed = true;
                }

                var floor = LargeSpeleothemFeature.findEnd(region, column, class_2350.field_11033, config.floorToCeilingSearchRange());
                // The block under the floor spot must hold no fluid and must not be in
                // MELTS_ICICLE_ABOVE.
                if (floor != null && region.method_8320(floor.method_10074()).method_26227().method_15769() && !region.method_8320(floor.method_10074()).method_26164(VBETags.Blocks.MELTS_ICICLE_ABOVE)) {
                    // A float below crystalChance gives a crystal, so a chance of 0 never gives
                    // one and a chance of 1 always does.
                    region.method_8652(floor, random.method_43057() < config.crystalChance()
                            ? VBEBlocks.ICE_CRYSTAL.method_9564()
                            : VBEBlocks.ICICLE.method_9564().method_11657(IcicleBlock.VERTICAL_DIRECTION, class_2350.field_11036), 2);
                    placed = true;
                }
            }
        }

        // true if any column got at least one block.
        return placed;
    }
}
