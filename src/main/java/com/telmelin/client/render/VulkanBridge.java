package com.telmelin.client.render;

import net.vulkanmod.gl.GlTexture;
import net.vulkanmod.render.util.DrawUtil;
import net.vulkanmod.vulkan.texture.SamplerManager;

/** Lo que la niebla y el filtrado necesitan de VulkanMod (sólo se llama con VulkanMod). */
public final class VulkanBridge {
    /** Copia a pantalla completa la textura de la unidad 0 en el framebuffer enlazado. */
    public static void blit() {
        DrawUtil.blitQuad();
    }

    /** Deja la imagen de esa textura lista para muestrearla desde un shader. */
    public static void finishForSampling(int glTexId) {
        // The id must be a texture known to VulkanMod's GL layer.
        GlTexture.getTexture(glTexId).getVulkanImage().readOnlyLayout();
    }

    /** Muestreador del atlas con 2^exponent muestras anisotrópicas, 16 como mucho; 0 si no hay anisotrópico. */
    public static long anisotropicAtlasSampler(int maxLod, int exponent) {
        // 0 means no anisotropic sampler. The caller keeps its own.
        if (exponent <= 0) {
            return 0L;
        }
        // exponent 1 gives 2 samples and 3 gives 8. Anything from 4 up is capped at 16.
        return SamplerManager.getSampler(false, false, maxLod, true, Math.min(16, 1 << exponent));
    }

    private VulkanBridge() {
    }
}
