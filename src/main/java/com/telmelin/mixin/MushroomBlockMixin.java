/*
 * Changes how mushrooms survive and spread while previewMushroomPlacement is on, and leaves both
 * alone while it is off. The survival check is answered at its head from the block below alone, so
 * light plays no part there. In the random tick, the call to that same survival check is wrapped,
 * so spreading also needs a light reading below 13 unless the block under the candidate position
 * is in the grow tag.
 */
package com.telmelin.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.telmelin.config.VBEConfig;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2420;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_4538;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * With the placement preview on, mushrooms survive at any light level, but only spread in
 * darkness unless they sit on a mushroom grow block.
 */
@Mixin(class_2420.class)
public abstract class MushroomBlockMixin {
    @Shadow
    protected abstract boolean method_9695(class_2680 state, class_1922 level, class_2338 pos);

    @Inject(method = "canSurvive", at = @At("HEAD"), cancellable = true)
    private void telmelin$surviveAtAnyLight(class_2680 state, class_4538 level, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        if (!VBEConfig.get().previewMushroomPlacement) {
            return;
        }

        class_2338 below = pos.method_10074();
        class_2680 belowState = level.method_8320(below);
        // A mushroom survives if the block below is in the class_3481.field_25739 tag or
        // class_2248.method_20044 holds for that block's upward face. Setting the return value
        // cancels the original check.
        cir.setReturnValue(belowState.method_26164(class_3481.field_25739)
                || class_2248.method_20044(level, below, class_2350.field_11036));
    }

    @WrapOperation(method = "randomTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;canSurvive(Lnet/minecraft/world/level/LevelReader;Lnet/minecraft/core/BlockPos;)Z"))
    private boolean telmelin$spreadOnlyInDarkness(class_2680 state, class_4538 level, class_2338 pos, Operation<Boolean> original,
            class_2680 self, class_3218 serverLevel, class_2338 origin, class_5819 random) {
        if (!VBEConfig.get().previewMushroomPlacement) {
            return original.call(state, level, pos);
        }

        // On a mushroom grow block the light level doesn't matter for spreading.
        boolean ignoresLight = level.method_8320(pos.method_10074()).method_26164(class_3481.field_25739);
        // The original survival result is still required. Example: on ordinary ground, light 12
        // lets spreading go ahead and light 13 refuses it; on a grow-tag block, any light level
        // passes.
        return original.call(state, level, pos) && (ignoresLight || level.method_22335(pos, 0) < 13);
    }
}
