/** Stand-in for LWJGL 3.3.3's GLFW binding (plain: the cursor each window shows and whether it is iconified; no native library). */
package org.lwjgl.glfw;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GLFW {
    public static final int GLFW_TRUE = 1, GLFW_FALSE = 0, GLFW_ICONIFIED = 0x20002;
    public static final int GLFW_ARROW_CURSOR = 0x36001, GLFW_IBEAM_CURSOR = 0x36002,
            GLFW_POINTING_HAND_CURSOR = 0x36004, GLFW_HAND_CURSOR = GLFW_POINTING_HAND_CURSOR, GLFW_RESIZE_EW_CURSOR = 0x36005,
            GLFW_RESIZE_NS_CURSOR = 0x36006, GLFW_NOT_ALLOWED_CURSOR = 0x3600A;
    private static final Map<Long, Integer> SHAPES = new HashMap<>();
    private static final Map<Long, Long> CURSORS = new HashMap<>();
    public static final int GLFW_PRESS = 1, GLFW_MOD_ALT = 4, GLFW_KEY_F4 = 293;
    private static final Set<Long> ICONIFIED = new HashSet<>();
    private static final Set<Long> CLOSING = new HashSet<>();

    public static long glfwCreateStandardCursor(int shape) {
        long cursor = SHAPES.size() + 1L;
        SHAPES.put(cursor, shape);
        return cursor;
    }

    /** A cursor of 0 restores the default arrow. */
    public static void glfwSetCursor(long window, long cursor) { CURSORS.put(window, cursor); }

    public static void glfwSetWindowShouldClose(long window, boolean value) { if (value) CLOSING.add(window); else CLOSING.remove(window); }
    public static boolean glfwWindowShouldClose(long window) { return CLOSING.contains(window); }

    public static void glfwIconifyWindow(long window) { ICONIFIED.add(window); }
    public static void glfwRestoreWindow(long window) { ICONIFIED.remove(window); }

    /**
     * Only ICONIFIED is tracked; any other attribute reads GLFW_FALSE, unlike GLFW.
     */
    public static int glfwGetWindowAttrib(long window, int attrib) {
        return attrib == GLFW_ICONIFIED && ICONIFIED.contains(window) ? GLFW_TRUE : GLFW_FALSE;
    }

    /** Stand-in helper: the standard shape of the cursor the window shows (the arrow when none was set). */
    public static int cursorShape(long window) {
        return SHAPES.getOrDefault(CURSORS.getOrDefault(window, 0L), GLFW_ARROW_CURSOR);
    }
}
