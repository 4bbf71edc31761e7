package com.telmelin.client.render;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_6367;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/** Copias de la escena para que un pase a pantalla completa la lea mientras dibuja sobre ella. */
public final class SceneCopy {
    /**
     * There is one shared copy. Each capture() overwrites the last one and returns the same
     * object.
     */
    private static final Copy SCENE = new Copy(true);

    /** Copia el color y la profundidad del framebuffer principal. */
    public static Copy capture() {
        SCENE.copyFrom(class_310.method_1551().method_1522());
        return SCENE;
    }

    /** Un framebuffer fuera de pantalla del tamaño de la ventana; con {@code depth} copia también la profundidad. */
    public static final class Copy {
        private final boolean depth;
        private class_6367 target;

        public Copy(boolean depth) {
            this.depth = depth;
        }

        public void copyFrom(class_276 source) {
            int width = source.field_1482;
            int height = source.field_1481;
            // The target is created on first use and resized only when the source size changes.
            // Otherwise it is reused.
            if (this.target == null) {
                this.target = new class_6367(width, height, this.depth, class_310.field_1703);
            } else if (this.target.field_1482 != width || this.target.field_1481 != height) {
                this.target.method_1234(width, height, class_310.field_1703);
            }
            // Read and draw are bound separately, so the blit goes straight from source to target.
            GlStateManager._glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, source.field_1476);
            GlStateManager._glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, this.target.field_1476);
            // Both rectangles are the same, so there is no scaling. NEAREST is also the only
            // filter GL allows when depth is copied.
            GlStateManager._glBlitFrameBuffer(0, 0, width, height, 0, 0, width, height,
                    GL11.GL_COLOR_BUFFER_BIT | (this.depth ? GL11.GL_DEPTH_BUFFER_BIT : 0), GL11.GL_NEAREST);
            // Se vuelve a dibujar sobre el framebuffer original.
            source.method_1235(false);
        }

        public int colorTexture() {
            // This returns 0 before the first copy, meaning no texture.
            return this.target == null ? 0 : this.target.method_30277();
        }

        public int depthTexture() {
            return this.target == null ? 0 : this.target.method_30278();
        }
    }

    private SceneCopy() {
    }
}
