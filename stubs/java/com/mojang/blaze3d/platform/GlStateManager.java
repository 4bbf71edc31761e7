/** Stand-in for Minecraft 1.21.1's GlStateManager (plain: only what this mod calls). */
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class GlStateManager {
    private static int nextTexture = 1;
    public static int boundTexture;
    public static int activeTexture = 0x84C0;
    public static final Map<Integer, Integer> PIXEL_STORE = new HashMap<>();
    public static final Map<Integer, Map<Integer, Integer>> TEX_PARAMETERS = new HashMap<>();

    private static int nextFramebuffer = 1;
    /** The framebuffers bound for reading and for drawing, and the last blit: {read, draw, mask}. */
    public static int readFramebuffer, drawFramebuffer;
    public static int[] lastBlit;

    /**
     * Names here come from counters starting at 1, and binds, blits and texture parameters are
     * only recorded in fields, where Minecraft's class calls OpenGL.
     */
    public static int glGenFramebuffers() { return nextFramebuffer++; }
    public static void _glBindFramebuffer(int target, int framebuffer) { if (target != 0x8CA9) readFramebuffer = framebuffer; if (target != 0x8CA8) drawFramebuffer = framebuffer; }
    public static void _glBlitFrameBuffer(int srcX0, int srcY0, int srcX1, int srcY1, int dstX0, int dstY0, int dstX1, int dstY1, int mask, int filter) { lastBlit = new int[] {readFramebuffer, drawFramebuffer, mask}; }
    public static int _genTexture() { return nextTexture++; }
    public static void _bindTexture(int texture) { boundTexture = texture; }
    public static void _activeTexture(int texture) { activeTexture = texture; }
    public static void _texParameter(int target, int name, int value) { TEX_PARAMETERS.computeIfAbsent(boundTexture, t -> new HashMap<>()).put(name, value); }
    public static void _pixelStore(int name, int value) { PIXEL_STORE.put(name, value); }
}
