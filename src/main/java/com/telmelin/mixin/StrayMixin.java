/*
 * Replaces the stray spawn check with the general monster check, class_1588.method_20680, whenever
 * the biome at the spawn position has the underground cold tag. Elsewhere the original stray check
 * runs unchanged. Because the injection sits at the head of a static method, it only sees the
 * spawn arguments, and setting the return value cancels the original body.
 */
package com.telmelin.mixin;

import com.telmelin.registry.VBETags;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1627;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * In biomes tagged {@code spawns_cold_variants_underground}, strays use the plain monster spawn
 * rules, so they don't need to see the sky.
 */
@Mixin(class_1627.class)
public abstract class StrayMixin {
    @Inject(method = "checkStraySpawnRules", at = @At("HEAD"), cancellable = true)
    private static void telmelin$spawnWithoutSky(class_1299<class_1627> entityType, class_5425 level, class_3730 spawnReason, class_2338 pos, class_5819 random, CallbackInfoReturnable<Boolean> cir) {
        if (level.method_23753(pos).method_40220(VBETags.Biomes.SPAWNS_COLD_VARIANTS_UNDERGROUND)) {
            cir.setReturnValue(class_1588.method_20680(entityType, level, spawnReason, pos, random));
        }
    }
}
