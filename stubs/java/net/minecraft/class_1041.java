/** Stand-in for Minecraft 1.21.1's Window (plain: the sizes, modes and close request a job reads; no GLFW window). */
package net.minecraft;

import java.util.List;
import java.util.Optional;
import org.jetbrains.annotations.Nullable;

public final class class_1041 {
    private final long handle = 0L;
    /**
     * A fixed monitor with two 60 Hz modes instead of one reported by GLFW.
     */
    @Nullable private class_313 monitor = new class_313(List.of(new class_319(1920, 1080, 8, 8, 8, 60), new class_319(1280, 720, 8, 8, 8, 60)));
    private Optional<class_319> fullscreenVideoMode = Optional.empty();
    private boolean fullscreen;
    private int framebufferWidth = 854;
    private int framebufferHeight = 480;
    private double scaleFactor = 1.0;
    public boolean vsync = true;
    /** How often the window mode was re-applied (stand-in). */
    public int modeUpdates;

    public long method_4490() { return this.handle; }
    @Nullable public class_313 method_20831() { return this.monitor; }

    public Optional<class_319> method_4511() { return this.fullscreenVideoMode; }

    public void method_4505(Optional<class_319> mode) {
        boolean changed = !mode.equals(this.fullscreenVideoMode);
        this.fullscreenVideoMode = mode;
        if (changed && this.fullscreen) this.method_4479();
    }

    public boolean method_4498() { return this.fullscreen; }

    public void method_4500() {
        this.fullscreen = !this.fullscreen;
        this.method_4479();
    }

    /**
     * Makes no GLFW call: counts the update and, in fullscreen, takes the chosen or first mode's
     * size; leaving fullscreen keeps it.
     */
    private void method_4479() {
        this.modeUpdates++;
        if (this.fullscreen && this.monitor != null) {
            class_319 mode = this.fullscreenVideoMode.orElse(this.monitor.method_1620(0));
            this.framebufferWidth = mode.method_1668();
            this.framebufferHeight = mode.method_1669();
        }
    }

    public int method_4489() { return this.framebufferWidth; }
    public int method_4506() { return this.framebufferHeight; }
    public double method_4495() { return this.scaleFactor; }
    public void method_15997(double scaleFactor) { this.scaleFactor = scaleFactor; }
    public int method_4486() { return (int) Math.ceil(this.framebufferWidth / this.scaleFactor); }
    public int method_4502() { return (int) Math.ceil(this.framebufferHeight / this.scaleFactor); }

    public boolean method_22093() {
        return org.lwjgl.glfw.GLFW.glfwWindowShouldClose(this.handle);
    }

    /** Stand-in: a close request (what GLFW reports when the user closes the window). */
    public void setShouldClose(boolean shouldClose) { org.lwjgl.glfw.GLFW.glfwSetWindowShouldClose(this.handle, shouldClose); }
}
