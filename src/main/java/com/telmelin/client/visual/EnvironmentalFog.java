/*
 * Draws a fullscreen fog pass that blends the current fog color over the scene. render() returns
 * early under several conditions, then gets start and end distances from a rain value smoothed
 * across frames, captures a depth copy via SceneCopy, and uploads inverse projection and view
 * matrices with the fog distances as shader uniforms. It draws one blended quad with depth test
 * and depth writes off, restoring both afterwards. rainFogMultiplier and lastNanos are shared
 * state updated on each distances() call.
 */
package com.telmelin.client.visual;

import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.render.FullscreenQuad;
import com.telmelin.client.render.SceneCopy;
import com.telmelin.client.render.VBEShaders;
import com.telmelin.platform.ClientPlatform;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_5944;
import net.minecraft.class_638;

import org.joml.Matrix4f;

public final class EnvironmentalFog {
    private static final float START = 0.0F;
    private static final float END = 1024.0F;

    /**
     * Smoothed rain strength carried across frames; lastNanos is the time of the last update, 0
     * meaning none yet.
     */
    private static float rainFogMultiplier;
    private static long lastNanos;

    public static void render(ClientPlatform.RenderContext context) {
        class_310 client = class_310.method_1551();
        class_5944 shader = VBEShaders.environmentalFog;
        class_638 level = context.world();
        class_4184 camera = context.camera();
        // Any one condition skips the pass: the option is off, the shader or world is missing, the
        // camera's method_19334 is not field_27888, method_28110 holds at the camera's block x and
        // z, the hud's method_1740().method_1800() is true, or the camera entity is a class_1309
        // with effect field_5919 or field_38092.
        if (!VBEClientConfig.get().environmentalFog
                || shader == null
                || level == null
                || camera.method_19334() != class_5636.field_27888
                || level.method_28103().method_28110(
                class_3532.method_15357(camera.method_19326().field_1352),
                class_3532.method_15357(camera.method_19326().field_1350)
        )
                || client.field_1705.method_1740().method_1800()
                || camera.method_19331() instanceof class_1309 living
                && (living.method_6059(class_1294.field_5919) || living.method_6059(class_1294.field_38092))) {
            return;
        }

        float partialTicks = context.tickCounter().method_60637(false);
        float[] distances = distances(level, camera, partialTicks);
        float start = distances[0];
        float end = distances[1];
        float renderDistance = client.field_1773.method_3193();
        // Span of the fade before renderDistance: 320 gives 32, so the fade runs from 288 to 320;
        // 20 gives 2, raised to 4; 1000 gives 100, capped at 64.
        float span = class_3532.method_15363(renderDistance / 10.0F, 4.0F, 64.0F);
        SceneCopy.Copy copy = SceneCopy.capture();
        float[] fogColor = RenderSystem.getShaderFogColor();

        shader.method_35785("InvProjMat").method_1250(new Matrix4f(context.projectionMatrix()).invert());
        shader.method_35785("InvViewMat").method_1250(new Matrix4f(context.positionMatrix()).invert());
        shader.method_35785("FogColor").method_1254(fogColor[0], fogColor[1], fogColor[2], fogColor[3]);
        shader.method_35785("EnvironmentalStart").method_1251(start);
        shader.method_35785("EnvironmentalEnd").method_1251(end);
        shader.method_35785("RenderDistanceStart").method_1251(renderDistance - span);
        shader.method_35785("RenderDistanceEnd").method_1251(renderDistance);
        // The shader samples the captured depth copy.
        shader.method_34583("DepthSampler", copy.depthTexture());

        RenderSystem.setShader(() -> shader);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // With depth test and writes off the quad covers every pixel without changing stored
        // depth; both are switched back on after the draw.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        FullscreenQuad.draw();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }

    /**
     * Example: multiplier 0 gives start 0 and end 1024; multiplier 1 gives start -160 and end 768;
     * multiplier 4 would give end 0, held at the floor of 96.
     */
    static float[] distances(class_638 level, class_4184 camera, float partialTicks) {
        updateRainFog(level, camera, partialTicks);
        return new float[] {
                START - 160.0F * rainFogMultiplier,
                Math.max(Math.min(96.0F, END), END - 256.0F * rainFogMultiplier),
        };
    }

    private static void updateRainFog(class_638 level, class_4184 camera, float partialTicks) {
        long now = System.nanoTime();
        // Elapsed wall time in game ticks (50 ms each), capped at one second
        float deltaTicks = lastNanos == 0L ? 0.0F : Math.min(20.0F, (now - lastNanos) / 5.0E7F);
        lastNanos = now;

        class_2338 pos = camera.method_19328();
        boolean rains = level.method_23753(pos).comp_349().method_48163();
        // Maps sky light 8..15 to 0..1, so light 15 gives 1, 11.5 gives 0.5 and 8 or below gives
        // 0.
        float skyLight = class_3532.method_15363((level.method_8314(class_1944.field_9284, pos) - 8.0F) / 7.0F, 0.0F, 1.0F);
        // Dimensions whose comp_642 is false ease toward 0; where method_48163 is false only half
        // the rain level counts.
        float target = level.method_8597().comp_642()
                ? level.method_8430(partialTicks) * skyLight * (rains ? 1.0F : 0.5F)
                : 0.0F;
        // Each tick closes 20% of the remaining gap, so from 0 toward 1 over 2 ticks the value
        // becomes 0.4; 5 or more ticks jump straight to the target.
        rainFogMultiplier += (target - rainFogMultiplier) * Math.min(1.0F, deltaTicks * 0.2F);
    }

    private EnvironmentalFog() {
    }
}
