package com.telmelin.mixin.client.visual;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.visual.CloudRange;
import com.telmelin.client.visual.WorldFog;

import java.util.function.Function;

import net.minecraft.class_1959;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4543;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_6491;
import net.minecraft.class_6854;
import net.minecraft.class_6908;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_758.class)
public abstract class FogRendererMixin {
	/**
	 * When blendedWaterFog is on, the biome's water fog colour is replaced with one sampled around
	 * the camera. Otherwise the original call runs.
	 */
	@WrapOperation(
			method = "setupColor",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/biome/Biome;getWaterFogColor()I")
	)
	private static int vanillaBackportExtras$blendedWaterFogColor(class_1959 instance, Operation<Integer> original, class_4184 camera, float partialTicks, class_638 level) {
		if (!VBEClientConfig.get().blendedWaterFog) return original.call(instance);
		class_243 color = sample(level, camera.method_19326(), b -> class_243.method_24457(b.method_8713()));
		// Packs the 0–1 components back into 0xRRGGBB; for example, (1, 0.5, 0) gives 0xFF7F00.
		return class_3532.method_15357(color.field_1352 * 255) << 16
				| class_3532.method_15357(color.field_1351 * 255) << 8
				| class_3532.method_15357(color.field_1350 * 255);
	}

	/**
	 * Runs after setShaderFogStart, so the shader start has to be set again here as well as in
	 * fogData.
	 */
	@Inject(method = "setupFog", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderFogStart(F)V", shift = At.Shift.AFTER))
	private static void vanillaBackportExtras$newFog(class_4184 camera, class_758.class_4596 mode, float farPlaneDistance, boolean shouldCreateFog, float partialTick, CallbackInfo ci, @Local class_758.class_7285 fogData) {
		VBEClientConfig config = VBEClientConfig.get();
		class_5636 type = camera.method_19334();

		// Applies only when the start is exactly farPlaneDistance * .05, so fog that another path
		// already changed is left alone.
		if (type == class_5636.field_27888 && shouldCreateFog && config.fixedNetherFog && fogData.field_38340 == farPlaneDistance * .05f) {
			RenderSystem.setShaderFogStart(fogData.field_38340 = 10f);
			// The end is capped at 96; for example, farPlaneDistance 256 gives fog from 10 to 96.
			fogData.field_38341 = Math.min(96f, farPlaneDistance);
			fogData.field_38342 = class_6854.field_36350;
		} else if (type == class_5636.field_27886 && config.blendedWaterFog && class_310.method_1551().field_1724 != null) {
            double multiplier = sampleCloser(class_310.method_1551().field_1687, camera.method_19326());
			// 96 scaled by method_3140 (at least 0.25) and by the biome multiplier, so 1.0 and
			// 0.85 give 81.6. Past farPlaneDistance the end is clamped and the shape switches.
			float end = 96f * Math.max(0.25f, class_310.method_1551().field_1724.method_3140()) * (float) multiplier;
			fogData.field_38341 = Math.min(end, farPlaneDistance);
			fogData.field_38342 = end > farPlaneDistance ? class_6854.field_36351 : class_6854.field_36350;
		}
	}

	@Inject(method = "setupFog", at = @At("RETURN"))
	private static void vanillaBackportExtras$cloudFog(class_4184 camera, class_758.class_4596 mode, float farPlaneDistance, boolean shouldCreateFog, float partialTick, CallbackInfo ci) {
		// Only for field_20946 without shouldCreateFog, with a field_27888 camera, while Sodium
		// clouds render.
		if (!CloudRange.renderingSodiumClouds || mode != class_758.class_4596.field_20946
				|| shouldCreateFog || camera.method_19334() != class_5636.field_27888) return;

		CloudRange.applySodiumCloudFog();
	}

	@Inject(method = "setupFog", at = @At("RETURN"))
	private static void vanillaBackportExtras$worldFog(class_4184 camera, class_758.class_4596 mode, float farPlaneDistance, boolean shouldCreateFog, float partialTick, CallbackInfo ci) {
		// Skipped while Sodium clouds render, the case cloudFog handles.
		if (mode == class_758.class_4596.field_20946 && !CloudRange.renderingSodiumClouds) WorldFog.afterTerrainFogSetup();
	}

	private static class_243 sample(class_638 level, class_243 position, Function<class_1959, class_243> value) {
		class_4543 biomeManager = level.method_22385();
		// Offset by -2, then scaled by 0.25: a position of (10, 64, 10) gives a start of (2, 15.5,
		// 2).
		class_243 start = position.method_1023(2.0, 2.0, 2.0).method_1021(0.25);
		return class_6491.method_24895(start,
				(x, y, z) -> value.apply(biomeManager.method_24854(x, y, z).comp_349()));
	}

	private static double sampleCloser(class_638 level, class_243 position) {
		class_4543 biomeManager = level.method_22385();
		class_243 start = position.method_1023(2.0, 2.0, 2.0).method_1021(0.25);
		return class_6491.method_24895(start,
				(x, y, z) -> {
					// Biomes in tag field_37378 weigh 0.85 and others 1.0. All three components
					// are equal, so only x is read.
					double multiplier = biomeManager.method_24854(x, y, z).method_40220(class_6908.field_37378) ? 0.85 : 1.0;
					return new class_243(multiplier, multiplier, multiplier);
				}).field_1352;
	}
}
