/*
 * Darkens the colour array returned by getSunriseColor, scaling it by factors from method_8430 and
 * method_8478 of the current level when weatherSunsets is on and both the array and the level
 * exist. The array is changed in place, so the caller sees the new values without setReturnValue.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5294;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5294.class)
public abstract class DimensionSpecialEffectsMixin {
	@Inject(method = "getSunriseColor", at = @At("RETURN"))
	private void vanillaBackportExtras$weatherSunrise(float timeOfDay, float partialTicks, CallbackInfoReturnable<float[]> cir) {
		float[] color = cir.getReturnValue();
        class_638 level = class_310.method_1551().field_1687;
        if (color == null || level == null || !VBEClientConfig.get().weatherSunsets) return;

		float r = level.method_8430(partialTicks);
		float t = level.method_8478(partialTicks);
		color[0] *= class_3532.method_16439(r, 1, 0.5f) * class_3532.method_16439(t, 1, 0.25f);
		color[1] *= class_3532.method_16439(r, 1, 0.5f) * class_3532.method_16439(t, 1, 0.25f);
		// Red and green share the same factors, while blue uses the bounds 0.6 and 0.3 instead of
		// 0.5 and 0.25.
		color[2] *= class_3532.method_16439(r, 1, 0.6f) * class_3532.method_16439(t, 1, 0.3f);
	}
}
