package com.telmelin.client.input;

import com.telmelin.client.config.VBEClientConfig;

import org.lwjgl.glfw.GLFW;

/** Con {@code quitShortcuts} apagado, Alt+F4 no cierra la ventana; cerrarla de otro modo sí. */
public final class QuitShortcuts {
    private static final long WINDOW_MS = 500L;
    private static long pressedAt = -1L;

    public static void keyPressed(int key, int action, int modifiers) {
        if (key == GLFW.GLFW_KEY_F4 && action == GLFW.GLFW_PRESS && (modifiers & GLFW.GLFW_MOD_ALT) != 0) {
            pressedAt = System.currentTimeMillis();
        }
    }

    /** ¿Se rechaza este cierre? Si es así, GLFW deja de pedirlo. */
    public static boolean cancelClose(long window) {
        // A close only counts as the shortcut within 500 ms of Alt+F4. A value of -1 means no
        // press is pending.
        boolean shortcut = pressedAt >= 0L && System.currentTimeMillis() - pressedAt <= WINDOW_MS;
        // This is cleared on every request, so one Alt+F4 cancels at most one close.
        pressedAt = -1L;
        if (VBEClientConfig.get().quitShortcuts || !shortcut) return false;
        GLFW.glfwSetWindowShouldClose(window, false);
        return true;
    }

    private QuitShortcuts() {}
}
