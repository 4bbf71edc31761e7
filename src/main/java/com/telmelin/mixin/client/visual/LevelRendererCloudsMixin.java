/*
 * Widens the clouds built by buildClouds and fogs them out at the wider edge. Two constant hooks
 * replace the tile loop bounds -3 and 4 with values from CloudRange.vanillaTileRadius(). A pair of
 * injections around renderClouds saves the shader fog range, overrides it for the clouds, and puts
 * it back on return. Every hook uses require = 0, so a missing target is skipped instead of
 * failing the mixin.
 */
package com.telmelin.mixin.client.visual;

import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.client.visual.CloudRange;

import net.minecraft.class_4587;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public abstract class LevelRendererCloudsMixin {

    @Unique
    private float telmelin$savedFogStart;

    @Unique
    private float telmelin$savedFogEnd;

    /**
     * Works as a pair with the upper bound below. A radius of 4 gives 1 - 4 = -3, the unchanged
     * vanilla span, while a radius of 6 widens it to -5..6.
     */
    @ModifyConstant(method = "buildClouds", constant = @Constant(intValue = -3), require = 0)
    private int telmelin$cloudTilesFrom(int original) {
        return 1 - CloudRange.vanillaTileRadius();
    }

    @ModifyConstant(method = "buildClouds", constant = @Constant(intValue = 4), require = 0)
    private int telmelin$cloudTilesTo(int original) {
        return CloudRange.vanillaTileRadius();
    }

    @Inject(
            method = "renderClouds",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/FogRenderer;levelFogColor()V", shift = At.Shift.AFTER),
            require = 0
    )
    private void telmelin$cloudFog(class_4587 poseStack, Matrix4f frustumMatrix, Matrix4f projectionMatrix, float partialTick, double camX, double camY, double camZ, CallbackInfo ci) {
        this.telmelin$savedFogStart = RenderSystem.getShaderFogStart();
        this.telmelin$savedFogEnd = RenderSystem.getShaderFogEnd();
        // Only radii above the vanilla 4 need the fog pulled in, but the current values are saved
        // at any radius so the restore always has them.
        if (CloudRange.vanillaTileRadius() > 4) {
            RenderSystem.setShaderFogStart(0.0F);
            RenderSystem.setShaderFogEnd(CloudRange.blocks());
        }
    }

    @Inject(
            method = "renderClouds",
            at = @At("RETURN"),
            require = 0
    )
    private void telmelin$restoreFog(class_4587 poseStack, Matrix4f frustumMatrix, Matrix4f projectionMatrix, float partialTick, double camX, double camY, double camZ, CallbackInfo ci) {
        // Uses the same radius test as the override, so fog is only written back after it was
        // changed. A saved end of 0.0, which is also the fields' initial value, skips the restore.
        if (CloudRange.vanillaTileRadius() > 4 && telmelin$savedFogEnd != 0.0F) {
            RenderSystem.setShaderFogStart(this.telmelin$savedFogStart);
            RenderSystem.setShaderFogEnd(this.telmelin$savedFogEnd);
        }
    }
}
