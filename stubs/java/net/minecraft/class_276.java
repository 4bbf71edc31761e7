/** Stand-in for Minecraft 1.21.1's Framebuffer (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.blaze3d.platform.GlStateManager;

public abstract class class_276 {
    public static class_276 writing;
    public static class_276 reading;
    public int field_1482;
    public int field_1481;
    public int field_1476 = -1;
    public final boolean useDepthAttachment;
    protected int colorAttachment = -1;
    protected int depthAttachment = -1;

    public class_276(boolean useDepth) {
        this.useDepthAttachment = useDepth;
    }

    public void method_1234(int width, int height, boolean getError) {
        this.field_1482 = width;
        this.field_1481 = height;
        if (this.field_1476 == -1) this.field_1476 = GlStateManager.glGenFramebuffers();
        this.colorAttachment = GlStateManager._genTexture();
        if (this.useDepthAttachment) this.depthAttachment = GlStateManager._genTexture();
    }

    /**
     * Only records this as the write target; Minecraft binds the framebuffer and, if asked, sets
     * the viewport.
     */
    public void method_1235(boolean setViewport) { writing = this; }

    public void method_35610() { reading = this; }

    public int method_30277() { return this.colorAttachment; }

    public int method_30278() { return this.depthAttachment; }
}
