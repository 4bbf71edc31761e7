/** Stand-in for Minecraft 1.21.1's AbstractTexture (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.blaze3d.platform.GlStateManager;

public abstract class class_1044 implements AutoCloseable {
    protected int glId = -1;

    public int method_4624() {
        if (this.glId == -1) this.glId = GlStateManager._genTexture();
        return this.glId;
    }

    /**
     * Releases no GL texture.
     */
    @Override
    public void close() { this.glId = -1; }
}
