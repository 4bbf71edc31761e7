package com.telmelin.client.render;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.platform.ClientPlatform;

import net.minecraft.class_290;
import net.minecraft.class_5944;

import org.jetbrains.annotations.Nullable;

/** Programas propios: los pases de niebla a pantalla completa; null hasta que el juego los carga. */
public final class VBEShaders {
    @Nullable
    public static class_5944 worldFog;
    @Nullable
    public static class_5944 environmentalFog;

    public static void register() {
        // Mismo formato que el cuadrado de FullscreenQuad
        ClientPlatform.get().shader(VanillaBackportExtras.modId("world_fog"), class_290.field_1576, shader -> worldFog = shader);
        // Both programs share that format, so FullscreenQuad can draw with either one.
        ClientPlatform.get().shader(VanillaBackportExtras.modId("environmental_fog"), class_290.field_1576, shader -> environmentalFog = shader);
    }

    private VBEShaders() {
    }
}
