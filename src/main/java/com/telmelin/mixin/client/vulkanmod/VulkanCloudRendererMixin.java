/*
 * Hooks VulkanMod's cloud renderer at three points. It widens the grid range constant in
 * buildClouds. Inside renderClouds, right after setModelOffset, it swaps the shader fog distances
 * for cloud-range values. At return it restores them. The two fog hooks share the saved-fog
 * fields, so the restore undoes only what the earlier hook saved.
 */
package com.telmelin.mixin.client.vulkanmod;

import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.client.visual.CloudRange;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 云: 按配置的云距离扩展云网格, 渲染云时把雾设到云距离, 渲染结束后恢复. */
@Pseudo
@Mixin(targets = "net.vulkanmod.render.sky.CloudRenderer", remap = false)
public abstract class VulkanCloudRendererMixin {

    /** buildClouds 把云格点范围写死成 32: 至少扩到配置的云距离. */
    @ModifyConstant(method = "buildClouds", constant = @Constant(intValue = 32), require = 0)
    private int telmelin$cloudRange(int original) {
        // Every int constant 32 in buildClouds passes through here. Math.max keeps at least 32, so
        // a smaller cellRadius never shrinks the grid.
        return Math.max(original, CloudRange.cellRadius());
    }

    /**
     * Fog values from before the swap, kept per renderer instance between the two renderClouds
     * hooks.
     */
    @Unique
    private float telmelin$savedFogStart;
    /**
     * 0 here doubles as the "nothing saved" marker, and it makes the restore skip.
     */
    @Unique
    private float telmelin$savedFogEnd;

    @Inject(method = "renderClouds", at = @At(value = "INVOKE", target = "Lnet/vulkanmod/vulkan/VRenderSystem;setModelOffset(FFF)V", shift = At.Shift.AFTER), require = 0)
    private void telmelin$cloudFog(CallbackInfo ci) {
        telmelin$savedFogStart = RenderSystem.getShaderFogStart();
        telmelin$savedFogEnd = RenderSystem.getShaderFogEnd();
        // Fog starts at three quarters of the cloud range: a range of 256 blocks gives a start of
        // 192 and an end of 256.
        RenderSystem.setShaderFogStart(CloudRange.blocks() * 0.75F);
        RenderSystem.setShaderFogEnd(CloudRange.blocks());
    }

    @Inject(method = "renderClouds", at = @At("RETURN"), require = 0)
    private void telmelin$restoreFog(CallbackInfo ci) {
        // Skips the restore when the swap did not run in this call, for example on a return before
        // setModelOffset.
        if (telmelin$savedFogEnd != 0) {
            RenderSystem.setShaderFogStart(telmelin$savedFogStart);
            RenderSystem.setShaderFogEnd(telmelin$savedFogEnd);
            // Clearing the marker keeps a later call from restoring stale values.
            telmelin$savedFogEnd = 0;
        }
    }
}
