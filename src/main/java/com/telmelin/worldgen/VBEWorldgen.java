/*
 * Declares registry keys for an ice caves biome and its gradient noise, offers that biome to an
 * underground-biome consumer, and builds the surface rule that decorates it. addUndergroundBiomes
 * and surfaceRules are separate entry points. Both refer to ICE_CAVES, and the rule's bands read
 * ICE_CAVE_GRADIENT through noise3d.
 */
package com.telmelin.worldgen;

import com.mojang.datafixers.util.Pair;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.config.VBEConfig;
import com.telmelin.worldgen.surface.NoiseThreshold3dCondition;

import java.util.function.Consumer;

import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_5216;
import net.minecraft.class_5321;
import net.minecraft.class_5843;
import net.minecraft.class_6544;
import net.minecraft.class_6686;
import net.minecraft.class_7924;

public final class VBEWorldgen {

    public static final class_5321<class_1959> ICE_CAVES = class_5321.method_29179(class_7924.field_41236,
            VanillaBackportExtras.id("ice_caves"));

    public static final class_5321<class_5216.class_5487> ICE_CAVE_GRADIENT = class_5321.method_29179(class_7924.field_41244,
            VanillaBackportExtras.id("ice_cave_gradient"));

    public static void addUndergroundBiomes(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> biomes) {
        // With previewIceCaves off, the consumer receives nothing and the biome key is not
        // offered.
        if (!VBEConfig.get().previewIceCaves) return;

        // One point built from six ranges and a zero offset, paired with ICE_CAVES. The third
        // range starts at -1.05, just below the -1 lower bound that the other ranges use.
        biomes.accept(Pair.of(class_6544.method_38118(
                class_6544.class_6546.method_38121(-1f, -0.8f),
                class_6544.class_6546.method_38121(-1f, 0.7f),
                class_6544.class_6546.method_38121(-1.05f, -0.19f),
                class_6544.class_6546.method_38121(-1f, 1f),
                class_6544.class_6546.method_38121(0.2f, 0.9f),
                class_6544.class_6546.method_38121(0.5f, 1.1f),
                0f), ICE_CAVES));
    }

    public static class_6686.class_6708 surfaceRules() {
        var calcite = class_6686.method_39047(class_2246.field_27114.method_9564());
        var packedIce = class_6686.method_39047(class_2246.field_10225.method_9564());

        // Five bands alternate calcite and packed ice over gradient values from -0.6 to 0.7.
        // Neighbouring bands share endpoints: -0.5 ends the first band and starts the second. List
        // order therefore matters for a shared value if both bands include it. Values outside the
        // whole span match no band and reach the stone entry that follows.
        var bands = class_6686.method_39050(
                class_6686.method_39049(noise3d(-0.6, -0.5), calcite),
                class_6686.method_39049(noise3d(-0.5, 0.2), packedIce),
                class_6686.method_39049(noise3d(0.2, 0.3), calcite),
                class_6686.method_39049(noise3d(0.3, 0.5), packedIce),
                class_6686.method_39049(noise3d(0.5, 0.7), calcite)
        );

        // A named condition between two vertical anchors, the second built from 5. The bands apply
        // only where its method_39048 wrapper holds.
        var bedrockFloor = class_6686.method_39472("bedrock_floor", class_5843.method_33840(), class_5843.method_33846(5));
        var stone = class_6686.method_39047(class_2246.field_10340.method_9564());

        // The outer ICE_CAVES biome test guards everything below, so these blocks stay confined to
        // that biome.
        return class_6686.method_39049(
                class_6686.method_39055(ICE_CAVES),
                class_6686.method_39049(class_6686.method_39048(bedrockFloor), class_6686.method_39050(
                        bands,
                        class_6686.method_39049(class_6686.method_39473(), stone)
                ))
        );
    }

    /**
     * Each band gets its own condition over ICE_CAVE_GRADIENT, bounded by the given min and max.
     */
    private static class_6686.class_6693 noise3d(double min, double max) {
        return new NoiseThreshold3dCondition(ICE_CAVE_GRADIENT, min, max);
    }

    private VBEWorldgen() {}
}
