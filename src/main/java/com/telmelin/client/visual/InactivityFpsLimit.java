/*
 * Lowers the frame-rate limit while the window is iconified or, in AFK mode, after a period
 * without input. onInputReceived() must be called on input to restart the idle clock, and apply()
 * returns the limit to use.
 */
package com.telmelin.client.visual;

import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_156;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class InactivityFpsLimit {
    public static final int MINIMIZED = 0;
    public static final int AFK = 1;

    private static final long AFK_THRESHOLD_MS = 60_000L;
    private static final long LONG_AFK_THRESHOLD_MS = 600_000L;

    private static long latestInputTime = class_156.method_658();

    public static void onInputReceived() {
        latestInputTime = class_156.method_658();
    }

    public static int apply(class_310 minecraft, int limit) {
        int mode = VBEClientConfig.get().inactivityFpsLimit;
        // A negative mode disables the limit; any other mode checks the iconified state, and only
        // AFK also checks idle time.
        if (mode < 0) {
            return limit;
        }
        if (GLFW.glfwGetWindowAttrib(minecraft.method_22683().method_4490(), GLFW.GLFW_ICONIFIED) == GLFW.GLFW_TRUE) {
            return 10;
        }
        if (mode == AFK) {
            // Example: 90 s idle caps at 30, 11 minutes gives 10, and exactly 60 s keeps the limit
            // because the checks are strict.
            long since = class_156.method_658() - latestInputTime;
            if (since > LONG_AFK_THRESHOLD_MS) {
                return 10;
            }
            if (since > AFK_THRESHOLD_MS) {
                return Math.min(limit, 30);
            }
        }
        return limit;
    }

    private InactivityFpsLimit() {
    }
}
