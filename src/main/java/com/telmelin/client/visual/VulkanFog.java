package com.telmelin.client.visual;

import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.render.VulkanBridge;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_156;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_4076;
import net.minecraft.class_4184;
import net.minecraft.class_6367;
import net.minecraft.class_6854;

/**
 * Niebla de 26.x, copia del cielo y desvanecido de chunks con VulkanMod:
 * mantiene los valores y texturas que lee el shader de terreno parcheado
 * (ver {@link VanillaShaderPatches#patchVulkanTerrain}).
 */
public final class VulkanFog {

    /** Unidad de textura de la copia del cielo. */
    public static final int SKY_UNIT = 5;
    /** Unidad de textura de la retícula de visibilidad del desvanecido de chunks. */
    public static final int FADE_UNIT = 6;

    /** Si el shader de terreno de VulkanMod lleva el parche de niebla de
     *  26.x; se desactiva si el shader no es el esperado. */
    public static boolean pipelinePatched;

    /** Distancias de la niebla ambiental, actualizadas en {@link #afterSky};
     *  los valores enormes la dejan sin efecto. */
    private static float envStart = 1.0E9f, envEnd = 2.0E9f;

    /**
     * The shader reads these only through the VbeSkyActive and VbeFadeActive flags, which stay 0
     * until afterSky sets them.
     */
    private static float skyActive, fadeActive, fadeCamX, fadeCamZ, fadeSize = 1.0f;

    private static class_6367 sky;
    /**
     * Once set, the sky copy is never tried again during this run.
     */
    private static boolean skyFailed;
    private static class_1043 fade;
    /**
     * The side length the current fade texture was created with, used to tell when it must be
     * recreated.
     */
    private static int fadeTextureSize;

    /** Las uniformes que el parche añade al UBO del shader de terreno, en
     *  orden, con el origen de su valor. */
    public static Map<String, Supplier<Float>> uniforms() {
        // The insertion order here is the order of the fields added to the UBO.
        Map<String, Supplier<Float>> uniforms = new LinkedHashMap<>();
        uniforms.put("VbeEnvStart", () -> envStart);
        uniforms.put("VbeEnvEnd", () -> envEnd);
        // The UBO holds only floats, so the fog shape is passed as 1 or 0 and the shader tests it
        // against 0.5.
        uniforms.put("VbeCylindricalFog", () -> RenderSystem.getShaderFogShape() == class_6854.field_36351 ? 1.0F : 0.0F);
        uniforms.put("VbeSkyActive", () -> skyActive);
        uniforms.put("VbeFadeActive", () -> fadeActive);
        uniforms.put("VbeFadeCamX", () -> fadeCamX);
        uniforms.put("VbeFadeCamZ", () -> fadeCamZ);
        uniforms.put("VbeFadeSize", () -> fadeSize);
        return uniforms;
    }

    /** Tras dibujar el cielo: actualiza las distancias de niebla, copia el
     *  cielo y sube la retícula de desvanecido. */
    public static void afterSky(class_4184 camera) {
        // Nothing is updated for an unpatched pipeline.
        if (!pipelinePatched) return;
        class_310 client = class_310.method_1551();
        VBEClientConfig config = VBEClientConfig.get();
        boolean plain = client.field_1687 != null && WorldFog.plainFog(camera);
        float partial = client.method_60646().method_60637(false);

        if (plain && config.environmentalFog) {
            float[] distances = EnvironmentalFog.distances(client.field_1687, camera, partial);
            envStart = distances[0];
            envEnd = distances[1];
        } else {
            // These distances are far enough away that vbeFogValue returns 0 for every visible
            // fragment.
            envStart = 1.0E9f;
            envEnd = 2.0E9f;
        }

        // Because of short-circuit evaluation, the sky is only copied when the fog is plain and
        // improved fog is on.
        skyActive = plain && config.improvedFog && copySky(client) ? 1.0f : 0.0f;
        fadeActive = plain && updateFade(camera) ? 1.0f : 0.0f;
    }

    /** Copia la imagen actual (el cielo ya dibujado) a una textura que
     *  muestrea el shader de terreno. */
    private static boolean copySky(class_310 client) {
        if (skyFailed) return false;
        try {
            class_276 main = client.method_1522();
            int width = client.method_22683().method_4489();
            int height = client.method_22683().method_4506();
            if (sky == null) {
                // The copy tracks the window framebuffer size and is resized whenever that size
                // changes.
                sky = new class_6367(width, height, false, class_310.field_1703);
            } else if (sky.field_1482 != width || sky.field_1481 != height) {
                sky.method_1234(width, height, class_310.field_1703);
            }
            // Blending and depth testing are turned off so the blit overwrites the copy exactly.
            // Depth testing is turned back on afterwards.
            RenderSystem.disableBlend();
            RenderSystem.disableDepthTest();
            RenderSystem.activeTexture(org.lwjgl.opengl.GL13.GL_TEXTURE0);
            main.method_35610();
            sky.method_1235(true);
            VulkanBridge.blit();
            // Deja la copia lista para muestrearla tras escribirla.
            VulkanBridge.finishForSampling(sky.method_30277());
            main.method_1235(true);
            RenderSystem.enableDepthTest();
            RenderSystem.setShaderTexture(SKY_UNIT, sky.method_30277());
            return true;
        } catch (RuntimeException e) {
            // On failure, the main target and depth testing are restored before the feature is
            // disabled.
            client.method_1522().method_1235(true);
            RenderSystem.enableDepthTest();
            skyFailed = true;
            VanillaBackportExtras.LOGGER.warn(
                    "No se pudo copiar el cielo con VulkanMod: niebla mejorada desactivada", e);
            return false;
        }
    }

    /** Sube la visibilidad de cada chunk cercano a una textura, una celda
     *  por chunk. Devuelve si algún chunk aún no es del todo visible. */
    private static boolean updateFade(class_4184 camera) {
        // chunkFade is in ticks at 50 ms each, so 20 gives 1000 ms.
        int duration = VBEClientConfig.get().chunkFade;
        if (duration <= 0 || !WorldFog.anyLoading()) return false;
        long ms = (long) duration * 50L;
        long now = class_156.method_658();
        // The grid covers the render distance plus one chunk of margin. A render distance of 12
        // gives range 13 and size 27.
        int range = class_310.method_1551().field_1690.method_38521() + 1;
        int size = range * 2 + 1;
        // The grid origin in chunk coordinates, range chunks before the camera's chunk.
        int originX = class_4076.method_42615(camera.method_19326().field_1352) - range;
        int originZ = class_4076.method_42615(camera.method_19326().field_1350) - range;
        // The texture is recreated only when the grid size changes, and the old one is closed
        // first.
        if (fade == null || fadeTextureSize != size) {
            if (fade != null) fade.close();
            fade = new class_1043(size, size, false);
            fadeTextureSize = size;
        }
        class_1011 pixels = fade.method_4525();
        boolean any = false;
        for (int z = 0; z < size; z++) {
            for (int x = 0; x < size; x++) {
                float visibility = WorldFog.visibility(originX + x, originZ + z, now, ms);
                any |= visibility < 1.0f;
                // Visibilidad en el canal rojo, alfa opaco.
                pixels.method_4305(x, z, 0xFF000000 | Math.round(visibility * 255.0f));
            }
        }
        // When every chunk is fully visible, nothing is uploaded and fadeActive becomes 0.
        if (!any) return false;
        fade.method_4524();
        RenderSystem.setShaderTexture(FADE_UNIT, fade.method_4624());
        // The camera's offset from the grid origin in blocks. A camera at x 100.5 in chunk 6, with
        // range 13, has origin -7, giving 100.5 + 112 = 212.5.
        fadeCamX = (float) (camera.method_19326().field_1352 - originX * 16.0);
        fadeCamZ = (float) (camera.method_19326().field_1350 - originZ * 16.0);
        fadeSize = size;
        return true;
    }

    private VulkanFog() {}
}
