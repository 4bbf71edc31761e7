/*
 * Chooses the mouse cursor shape from requests made while drawing. begin() resets the pending
 * shape to the arrow, drawing code calls request(), and apply() commits the last request, or the
 * arrow when the contextualCursor option is off. set() only calls GLFW when the shape differs from
 * the one last set, and creates each standard cursor once and keeps it.
 */
package com.telmelin.client.visual;

import com.telmelin.client.config.VBEClientConfig;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class ContextualCursor {
    public static final int ARROW = GLFW.GLFW_ARROW_CURSOR;
    public static final int IBEAM = GLFW.GLFW_IBEAM_CURSOR;
    public static final int POINTING_HAND = GLFW.GLFW_POINTING_HAND_CURSOR;
    public static final int RESIZE_EW = GLFW.GLFW_RESIZE_EW_CURSOR;
    public static final int RESIZE_NS = GLFW.GLFW_RESIZE_NS_CURSOR;
    public static final int NOT_ALLOWED = GLFW.GLFW_NOT_ALLOWED_CURSOR;

    /**
     * Standard cursors created so far, keyed by shape; entries are never removed.
     */
    private static final Map<Integer, Long> CURSORS = new HashMap<>();
    private static int pending = ARROW;
    private static int current = ARROW;

    public static void begin() {
        pending = ARROW;
    }

    public static void request(int shape) {
        pending = shape;
    }

    public static void requestClickable(boolean active) {
        request(active ? POINTING_HAND : NOT_ALLOWED);
    }

    public static void apply() {
        set(VBEClientConfig.get().contextualCursor ? pending : ARROW);
    }

    /**
     * Clearing pending as well keeps a later apply() without new requests on the arrow.
     */
    public static void reset() {
        pending = ARROW;
        set(ARROW);
    }

    private static void set(int shape) {
        // Skipping equal shapes keeps GLFW calls to real changes; this relies on current matching
        // the cursor GLFW last received.
        if (shape == current) {
            return;
        }
        current = shape;
        long window = class_310.method_1551().method_22683().method_4490();
        if (shape == ARROW) {
            // A null cursor restores the system default
            GLFW.glfwSetCursor(window, 0L);
            return;
        }
        long cursor = CURSORS.computeIfAbsent(shape, GLFW::glfwCreateStandardCursor);
        GLFW.glfwSetCursor(window, cursor);
    }

    public interface SliderDragging {
        boolean telmelin$dragging();
    }

    private ContextualCursor() {
    }
}
