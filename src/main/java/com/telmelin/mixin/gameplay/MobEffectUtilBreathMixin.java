/*
 * Injects at the return of hasWaterBreathing and can only turn a false result into true, when
 * method_6059 finds BREATH_OF_THE_NAUTILUS on the entity. A true result from the original check is
 * never changed.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.registry.VBEEffects;

import net.minecraft.class_1292;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Breath of the Nautilus grants water breathing.
 */
@Mixin(class_1292.class)
public abstract class MobEffectUtilBreathMixin {
    @Inject(method = "hasWaterBreathing", at = @At("RETURN"), cancellable = true)
    private static void telmelin$breathOfTheNautilus(class_1309 pEntity, CallbackInfoReturnable<Boolean> cir) {
        // Testing the original value first skips the effect lookup for entities that already
        // breathe water.
        if (!cir.getReturnValueZ() && pEntity.method_6059(VBEEffects.BREATH_OF_THE_NAUTILUS)) {
            cir.setReturnValue(true);
        }
    }
}
