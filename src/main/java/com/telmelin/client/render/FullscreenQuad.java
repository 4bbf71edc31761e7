/*
 * Draws one quad over the whole clip-space range from -1 to 1 at depth 0, with opaque white vertex
 * colour, and submits it at once, so a full-screen pass only has to bind its program first.
 */
package com.telmelin.client.render;

import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;

/** Un cuadrado que cubre la pantalla (coordenadas de recorte), dibujado con el shader actual. */
public final class FullscreenQuad {
    public static void draw() {
        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        // Corners go counterclockwise from the bottom left: (-1,-1), (1,-1), (1,1), (-1,1).
        builder.method_22912(-1.0F, -1.0F, 0.0F).method_22915(1.0F, 1.0F, 1.0F, 1.0F);
        builder.method_22912(1.0F, -1.0F, 0.0F).method_22915(1.0F, 1.0F, 1.0F, 1.0F);
        builder.method_22912(1.0F, 1.0F, 0.0F).method_22915(1.0F, 1.0F, 1.0F, 1.0F);
        builder.method_22912(-1.0F, 1.0F, 0.0F).method_22915(1.0F, 1.0F, 1.0F, 1.0F);
        class_286.method_43433(builder.method_60800());
    }

    private FullscreenQuad() {
    }
}
