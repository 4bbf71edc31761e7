/*
 * Sets the anisotropic filtering level of one texture from the client config, on OpenGL only. The
 * GL work is deferred through RenderSystem.recordRenderCall, so it runs later with the render
 * calls, not at the call site. It does nothing when the driver reports neither anisotropy
 * extension nor OpenGL 4.6. Otherwise it reads the driver maximum and binds the texture before
 * setting the level.
 */
package com.telmelin.client.visual;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_1044;
import net.minecraft.class_1059;
import net.minecraft.class_310;

import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLCapabilities;

public final class Anisotropy {
    private static final int GL_TEXTURE_MAX_ANISOTROPY = 0x84FE;
    private static final int GL_MAX_TEXTURE_MAX_ANISOTROPY = 0x84FF;

    public static void apply() {
        // Renderers reports OpenGL whenever vulkanmod is absent, and the body below issues raw GL
        // calls.
        if (!Renderers.openGl()) {
            return;
        }
        RenderSystem.recordRenderCall(() -> {
            GLCapabilities caps = GL.getCapabilities();
            if (!caps.GL_EXT_texture_filter_anisotropic && !caps.GL_ARB_texture_filter_anisotropic && !caps.OpenGL46) {
                return;
            }
            class_1044 atlas = class_310.method_1551().method_1531().method_4619(class_1059.field_5275);
            float max = GL11.glGetFloat(GL_MAX_TEXTURE_MAX_ANISOTROPY);
            int option = VBEClientConfig.get().anisotropy();
            // Option n selects 2^n samples, capped by what the driver supports
            float level = option <= 0 ? 1.0F : Math.min(max, 1 << option);
            // glTexParameterf acts on whatever texture is bound to GL_TEXTURE_2D, so the bind has
            // to come first; the binding is not restored afterwards.
            GlStateManager._bindTexture(atlas.method_4624());
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL_TEXTURE_MAX_ANISOTROPY, level);
            VanillaBackportExtras.LOGGER.debug("Filtrado anisotrópico del atlas de bloques: {}x", level);
        });
    }

    private Anisotropy() {
    }
}
