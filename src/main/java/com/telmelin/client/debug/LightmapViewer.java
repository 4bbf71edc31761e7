package com.telmelin.client.debug;

import com.telmelin.mixin.client.debug.LightTextureAccessor;
import com.telmelin.platform.ClientPlatform;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

/** F3+4: la textura del mapa de luz (16x16, luz de bloque por luz de cielo) a la derecha del HUD. */
public final class LightmapViewer {
    private static final int SIZE = 64;
    private static boolean visible;

    static {
        // This registers once, when the class is first loaded. The first toggle() call loads it,
        // so nothing is drawn before then.
        ClientPlatform.get().onHud((graphics, deltaTracker) -> {
            if (visible) draw(graphics, class_310.method_1551());
        });
    }

    /** Devuelve si queda visible. */
    public static boolean toggle() {
        visible = !visible;
        return visible;
    }

    private static void draw(class_332 graphics, class_310 mc) {
        class_2960 texture = ((LightTextureAccessor) mc.field_1773.method_22974()).telmelin$getLocation();
        // The texture sits 2 pixels in from the right edge and is centred vertically. On a GUI 240
        // high, y = (240 - 64) / 2 = 88.
        int x = graphics.method_51421() - SIZE - 2;
        int y = (graphics.method_51443() - SIZE) / 2;
        // The texture size is given as SIZE too, so the whole lightmap is stretched to 64x64
        // instead of being cropped.
        graphics.method_25290(texture, x, y, 0.0F, 0.0F, SIZE, SIZE, SIZE, SIZE);
    }

    private LightmapViewer() {}
}
