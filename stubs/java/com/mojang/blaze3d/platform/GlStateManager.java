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

    public static int _genTexture() { return nextTexture++; }
    public static void _bindTexture(int texture) { boundTexture = texture; }
    public static void _activeTexture(int texture) { activeTexture = texture; }
    public static void _texParameter(int target, int name, int value) { TEX_PARAMETERS.computeIfAbsent(boundTexture, t -> new HashMap<>()).put(name, value); }
    public static void _pixelStore(int name, int value) { PIXEL_STORE.put(name, value); }
}
