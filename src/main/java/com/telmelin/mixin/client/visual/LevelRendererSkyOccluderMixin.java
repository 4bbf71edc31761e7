/*
 * Runs at the end of renderSky to draw SkyOccluder when every condition holds. It then calls
 * WorldFog.afterSky(camera) in every case, whether or not the occluder was drawn, so the fog hook
 * never depends on the preview option.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.visual.SkyOccluder;
import com.telmelin.client.visual.WorldFog;

import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5294;
import net.minecraft.class_5636;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Preview: dibuja {@code SkyOccluder} tras el cielo en dimensiones de cielo
 * normal, salvo con niebla o con la cámara dentro de ciertos fluidos.
 */
@Mixin(class_761.class)
public abstract class LevelRendererSkyOccluderMixin {

    @Inject(method = "renderSky", at = @At("TAIL"))
    private void telmelin$skyOccluder(final Matrix4f frustumMatrix, final Matrix4f projectionMatrix,
            final float partialTick, final class_4184 camera, final boolean isFoggy,
            final Runnable skyFogSetup, final CallbackInfo ci) {
        final class_310 minecraft = class_310.method_1551();
        // Skips the occluder when the sky is foggy, the preview is off, there is no level, the
        // effects type is not class_5294.class_5401.field_25640, or the camera's method_19334 is
        // either of the two excluded class_5636 values.
        if (!isFoggy && VBEClientConfig.get().previewSkyOccluder && minecraft.field_1687 != null
                && minecraft.field_1687.method_28103().method_29992() == class_5294.class_5401.field_25640
                && camera.method_19334() != class_5636.field_27885 && camera.method_19334() != class_5636.field_27887) {
            // A fresh pose stack means the occluder is placed by frustumMatrix alone, not by any
            // pose the caller had pushed.
            final class_4587 poseStack = new class_4587();
            poseStack.method_34425(frustumMatrix);
            SkyOccluder.render(poseStack, camera);
        }
        WorldFog.afterSky(camera);
    }
}
