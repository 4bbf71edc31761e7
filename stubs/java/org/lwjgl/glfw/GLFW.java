/** Stand-in for LWJGL's GLFW (plain: only what this mod calls; no window, the attributes and cursor kept per handle). */
package org.lwjgl.glfw;

import java.util.HashMap;
import java.util.Map;

public class GLFW {
    public static final int GLFW_TRUE = 1, GLFW_FALSE = 0, GLFW_ICONIFIED = 0x20002;
    public static final int GLFW_ARROW_CURSOR = 0x36001, GLFW_IBEAM_CURSOR = 0x36002, GLFW_HAND_CURSOR = 0x36004, GLFW_POINTING_HAND_CURSOR = 0x36004,
        GLFW_RESIZE_EW_CURSOR = 0x36005, GLFW_RESIZE_NS_CURSOR = 0x36006, GLFW_NOT_ALLOWED_CURSOR = 0x3600A;
    private static final Map<Long, Map<Integer, Integer>> ATTRIBS = new HashMap<>();
    /** The cursor each window shows (0 = the default arrow). */
    public static final Map<Long, Long> CURSORS = new HashMap<>();

    public static int glfwGetWindowAttrib(long window, int attrib) { return ATTRIBS.getOrDefault(window, Map.of()).getOrDefault(attrib, GLFW_FALSE); }
    public static void glfwIconifyWindow(long window) { ATTRIBS.computeIfAbsent(window, w -> new HashMap<>()).put(GLFW_ICONIFIED, GLFW_TRUE); }
    public static void glfwRestoreWindow(long window) { ATTRIBS.computeIfAbsent(window, w -> new HashMap<>()).put(GLFW_ICONIFIED, GLFW_FALSE); }
    public static long glfwCreateStandardCursor(int shape) { return shape; }
    public static void glfwSetCursor(long window, long cursor) { CURSORS.put(window, cursor); }
}
