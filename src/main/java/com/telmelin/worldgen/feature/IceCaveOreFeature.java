/*
 * Places a vein as a random walk: from the origin it takes size steps, replacing the current block
 * with the state provider's pick when that block is in the replaceables tag, and reports whether
 * anything was placed.
 */
package com.telmelin.worldgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.telmelin.registry.VBETags;

import net.minecraft.class_2350;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_4651;
import net.minecraft.class_5821;

public class IceCaveOreFeature extends class_3031<IceCaveOreFeature.Config> {
    public IceCaveOreFeature(Codec<Config> codec) {
        super(codec);
    }

    public static record Config(class_4651 state, int size) implements class_3037 {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i.group(
                class_4651.field_24937.fieldOf("state").forGetter(Config::state),
                Codec.intRange(1, 64).fieldOf("size").forGetter(Config::size)
        ).apply(i, Config::new));
    }

    @Override
    public boolean method_13151(class_5821<Config> context) {
        var config = context.method_33656();
        var region = context.method_33652();
        var random = context.method_33654();
        // A mutable copy, moved in place by each step.
        var pos = context.method_33655().method_25503();
        var placed = false;

        for (int step = 0; step < config.size(); step ++) {
            if (region.method_8320(pos).method_26164(VBETags.Blocks.ICE_CAVE_ORE_REPLACEABLES)) {
                region.method_8652(pos, config.state().method_23455(random, pos), 2);
                placed = true;
            }
            // Picks one of the six directions with equal odds; the walk can revisit blocks, so at
            // most size blocks change.
            pos.method_10098(class_2350.values()[random.method_43048(6)]);
        }

        // false when every visited block was outside the tag.
        return placed;
    }
}
