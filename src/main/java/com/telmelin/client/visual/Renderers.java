/*
 * Checks once, at class load, whether vulkanmod and sodium are loaded; openGl() is simply the
 * absence of vulkanmod.
 */
package com.telmelin.client.visual;

import com.telmelin.platform.Platform;

public final class Renderers {
    private static final boolean VULKAN = Platform.get().isModLoaded("vulkanmod");
    private static final boolean SODIUM = Platform.get().isModLoaded("sodium");

    public static boolean vulkan() {
        return VULKAN;
    }

    public static boolean sodium() {
        return SODIUM;
    }

    public static boolean openGl() {
        return !VULKAN;
    }

    private Renderers() {
    }
}
