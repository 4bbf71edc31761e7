/** Stand-in for LWJGL's GL11 (plain: only what this mod calls; queried limits come from the driver map, texture state is kept per bound texture). */
package org.lwjgl.opengl;

import com.mojang.blaze3d.platform.GlStateManager;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class GL11 {
    public static final int GL_TEXTURE_2D = 0xDE1, GL_NEAREST = 0x2600, GL_TEXTURE_MAG_FILTER = 0x2800, GL_TEXTURE_MIN_FILTER = 0x2801,
        GL_TEXTURE_WRAP_S = 0x2802, GL_TEXTURE_WRAP_T = 0x2803, GL_UNPACK_ROW_LENGTH = 0xCF2, GL_UNPACK_SKIP_ROWS = 0xCF3,
        GL_UNPACK_SKIP_PIXELS = 0xCF4, GL_UNPACK_ALIGNMENT = 0xCF5, GL_UNSIGNED_BYTE = 0x1401, GL_RED = 0x1903,
        GL_COLOR_BUFFER_BIT = 0x4000, GL_DEPTH_BUFFER_BIT = 0x100;
    /** What the driver answers to glGetFloat. */
    public static final Map<Integer, Float> DRIVER = new HashMap<>();
    public static final Map<Integer, Map<Integer, Float>> TEX_PARAMETERS_F = new HashMap<>();
    /** The last pixels uploaded to each texture. */
    public static final Map<Integer, byte[]> IMAGES = new HashMap<>();

    public static float glGetFloat(int name) { return DRIVER.getOrDefault(name, 0.0F); }
    /**
     * Target ignored, unlike GL.
     */
    public static void glTexParameterf(int target, int name, float value) { TEX_PARAMETERS_F.computeIfAbsent(GlStateManager.boundTexture, t -> new HashMap<>()).put(name, value); }

    /**
     * Level, size and format ignored; GL uses them.
     */
    public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, ByteBuffer pixels) {
        byte[] bytes = new byte[pixels.remaining()];
        pixels.duplicate().get(bytes);
        IMAGES.put(GlStateManager.boundTexture, bytes);
    }
}
