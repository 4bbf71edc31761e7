package com.telmelin.mixin.client.vulkanmod;

import com.telmelin.client.visual.VanillaShaderPatches;
import com.telmelin.client.visual.VulkanFog;

import net.vulkanmod.vulkan.shader.SPIRVUtils;
import net.vulkanmod.vulkan.shader.Uniforms;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Shaders de terreno de VulkanMod: con el primero se registran las uniformes de
 * {@link VulkanFog} y se activa su parche; cada texto pasa por
 * {@link VanillaShaderPatches#patchVulkanTerrain} antes de compilarse.
 */
@Pseudo
@Mixin(targets = "net.vulkanmod.vulkan.shader.SPIRVUtils", remap = false)
public abstract class VulkanTerrainShaderMixin {
    /**
     * Set by the first terrain shader, so the fog uniforms are registered once and not on every
     * compile.
     */
    @Unique
    private static boolean telmelin$uniforms;

    /**
     * ordinal = 1 selects the second String argument, the shader text. A "terrain" file name marks
     * the terrain shaders.
     */
    @ModifyVariable(method = "compileShader", at = @At("HEAD"), argsOnly = true, ordinal = 1)
    private static String telmelin$patchTerrain(String source, String filename, String original, SPIRVUtils.ShaderKind kind) {
        if (!telmelin$uniforms && filename.contains("terrain")) {
            telmelin$uniforms = true;
            VulkanFog.uniforms().forEach(Uniforms.vec1f_uniformMap::put);
            VulkanFog.pipelinePatched = true;
        }
        // Every compiled shader goes through the patch, not only the terrain ones.
        return VanillaShaderPatches.patchVulkanTerrain(filename, filename, source);
    }
}
