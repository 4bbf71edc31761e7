/*
 * After the overworld biome builder adds its underground biomes, hands the same consumer to
 * VBEWorldgen.addUndergroundBiomes, so extra parameter-to-biome pairs join the list.
 */
package com.telmelin.mixin;

import com.mojang.datafixers.util.Pair;
import com.telmelin.worldgen.VBEWorldgen;

import java.util.function.Consumer;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6544;
import net.minecraft.class_6554;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the ice caves to the overworld's underground biomes.
 */
@Mixin(class_6554.class)
public abstract class OverworldBiomeBuilderMixin {
    /**
     * At TAIL, so the added pairs come after all the vanilla entries in the consumer.
     */
    @Inject(method = "addUndergroundBiomes", at = @At("TAIL"))
    private void telmelin$addIceCaves(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> biomes, CallbackInfo ci) {
        VBEWorldgen.addUndergroundBiomes(biomes);
    }
}
