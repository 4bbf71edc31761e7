/** Stand-in for Minecraft 1.21.1's BufferRenderer (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_286 {
    /** The last buffer drawn and the shader it was drawn with (nothing is drawn for real). */
    public static class_9801 lastDrawn;
    public static class_5944 lastShader;

    public static void method_43433(class_9801 buffer) {
        lastShader = RenderSystem.getShader();
        lastDrawn = buffer;
        buffer.close();
    }
}
