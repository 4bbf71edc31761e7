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
        GlTexture.getTexture(glTexId).getVulkanImage().readOnlyLayout();
    }

    /** Muestreador del atlas con 2^exponent muestras anisotrópicas, limitadas por el dispositivo; 0 si no hay anisotrópico. */
    public static long anisotropicAtlasSampler(int maxLod, int exponent) {
        float max = SamplerManager.maxAnisotropy();
        if (exponent <= 0 || max <= 1.0F) {
            return 0L;
        }
        return SamplerManager.getSampler(false, false, true, maxLod, Math.min(max, 1 << exponent));
    }

    private VulkanBridge() {
    }
}
