/** Stand-in for Minecraft 1.21.1's RenderSystem (plain: only what this mod calls). */
package com.mojang.blaze3d.systems;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;
import net.minecraft.class_5944;
import net.minecraft.class_6854;

public final class RenderSystem {
    private static final Queue<Runnable> RECORDED = new ConcurrentLinkedQueue<>();
    private static float shaderFogStart;
    private static float shaderFogEnd = 1.0F;
    private static final float[] shaderFogColor = {0.0F, 0.0F, 0.0F, 0.0F};
    private static class_6854 shaderFogShape = class_6854.field_36350;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final int[] shaderTextures = new int[12];
    private static Supplier<class_5944> shader = () -> null;
    public static boolean blend, depthTest, cull = true, depthMask = true;
    public static int activeTexture = 0x84C0;

    private RenderSystem() {}

    public static void recordRenderCall(Runnable call) { RECORDED.add(call); }
    public static void replayQueue() { for (Runnable r; (r = RECORDED.poll()) != null; ) r.run(); }

    public static void setShaderFogStart(float start) { shaderFogStart = start; }
    public static float getShaderFogStart() { return shaderFogStart; }
    public static void setShaderFogEnd(float end) { shaderFogEnd = end; }
    public static float getShaderFogEnd() { return shaderFogEnd; }
    public static void setShaderFogShape(class_6854 shape) { shaderFogShape = shape; }
    public static class_6854 getShaderFogShape() { return shaderFogShape; }
    public static void setShaderFogColor(float r, float g, float b, float a) { shaderFogColor[0] = r; shaderFogColor[1] = g; shaderFogColor[2] = b; shaderFogColor[3] = a; }
    public static void setShaderFogColor(float r, float g, float b) { setShaderFogColor(r, g, b, 1.0F); }
    public static float[] getShaderFogColor() { return shaderFogColor; }

    public static void setShaderColor(float r, float g, float b, float a) { shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a; }
    public static float[] getShaderColor() { return shaderColor; }
    /**
     * Here the supplier is stored and called on each getShader, while Minecraft calls it once when
     * the shader is set.
     */
    public static void setShader(Supplier<class_5944> program) { shader = program; }
    public static class_5944 getShader() { return shader.get(); }
    public static void setShaderTexture(int unit, int texture) { if (unit >= 0 && unit < shaderTextures.length) shaderTextures[unit] = texture; }
    public static int getShaderTexture(int unit) { return unit >= 0 && unit < shaderTextures.length ? shaderTextures[unit] : 0; }
    public static void activeTexture(int texture) { activeTexture = texture; }

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    /**
     * Empty here, though Minecraft sets the usual alpha blend function; these setters only flip
     * fields, with no OpenGL calls.
     */
    public static void defaultBlendFunc() {}
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
    public static void depthMask(boolean mask) { depthMask = mask; }
    public static void enableCull() { cull = true; }
    public static void disableCull() { cull = false; }
}
