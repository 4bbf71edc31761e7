/*
 * Adds a vertical limit to raid spawn positions while raidSpawnHeight is on. findRandomSpawnPos's
 * hasChunksAt check is wrapped, so a candidate pos more than 96 blocks above or below field_16613
 * is rejected just as a failed chunk check would reject it.
 */
package com.telmelin.mixin.gameplay;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.telmelin.config.VBEConfig;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_3765.class)
public abstract class RaidSpawnHeightMixin {

    @Shadow
    private class_2338 field_16613;

    @WrapOperation(method = "findRandomSpawnPos", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;hasChunksAt(IIII)Z"))
    private boolean telmelin$withinRaidHeight(class_3218 level, int minX, int minZ, int maxX, int maxZ, Operation<Boolean> original, @Local class_2338.class_2339 pos) {
        // The original chunk check runs only when the option is off or the height test passes.
        // Example: with field_16613 at y 64, a pos at y 161 differs by 97 and is rejected.
        return (!VBEConfig.get().raidSpawnHeight || Math.abs(pos.method_10264() - this.field_16613.method_10264()) <= 96) && original.call(level, minX, minZ, maxX, maxZ);
    }
}
