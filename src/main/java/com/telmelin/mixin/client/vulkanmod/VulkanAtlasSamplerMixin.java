/*
 * Swaps the sampler lookup in VulkanMod's section-layer rendering for one from VulkanBridge built
 * with the configured anisotropy.
 */
package com.telmelin.mixin.client.vulkanmod;

import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.render.VulkanBridge;

import net.vulkanmod.vulkan.texture.SamplerManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * 地形纹理采样器: 改用按配置的各向异性级别创建的采样器;
 * VulkanBridge 返回 0 时退回 VulkanMod 自己的采样器. */
@Pseudo
@Mixin(targets = "net.vulkanmod.render.chunk.WorldRenderer", remap = false)
public abstract class VulkanAtlasSamplerMixin {

    /**
     * The redirect gets the four arguments of the original getSampler call. maxLod is handed to
     * the bridge as well as to the fallback.
     */
    @Redirect(method = "renderSectionLayer", at = @At(value = "INVOKE", target = "Lnet/vulkanmod/vulkan/texture/SamplerManager;getSampler(ZZZI)J"), require = 0)
    private long telmelin$anisotropic(boolean clamp, boolean linearFiltering, boolean mipmapLinear, int maxLod) {
        long sampler = VulkanBridge.anisotropicAtlasSampler(maxLod, VBEClientConfig.get().anisotropy());
        // A 0 from the bridge means no sampler, so the original call is made with its arguments
        // unchanged.
        return sampler != 0 ? sampler : SamplerManager.getSampler(clamp, linearFiltering, mipmapLinear, maxLod);
    }
}
