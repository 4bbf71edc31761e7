/*
 * Draws a fog-colored dome around the camera that hides the sky below a chosen elevation. render()
 * picks a band from the camera's height and its method_19334 value, then builds 13 rings of 48
 * segments as triangles whose alpha follows a smoothstep across the band. Blending is on and depth
 * writes and culling are off during the draw, restored afterwards. vertex() places each point on a
 * sphere of radius 100 in the pose's space from elevation and yaw.
 */
package com.telmelin.client.visual;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5636;
import net.minecraft.class_757;

import org.joml.Matrix4f;

public final class SkyOccluder {
    private static final int SEGMENTS = 48;
    private static final int BAND_STEPS = 12;
    private static final float RADIUS = 100.0F;

    public static void render(class_4587 poseStack, class_4184 camera) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return;
        }
        // Elevations (degrees) where the fog-colored band starts and becomes opaque
        float start;
        float end;
        // Start lies above end in every case, so the band fades in going downward: below
        // method_31607 it runs from 15 to 10 degrees, with field_27886 from 40 to 20, otherwise
        // just under the horizon from -1 to -8.
        if (camera.method_19326().field_1351 < client.field_1687.method_31607()) {
            start = 15.0F;
            end = 10.0F;
        } else if (camera.method_19334() == class_5636.field_27886) {
            start = 40.0F;
            end = 20.0F;
        } else {
            start = -1.0F;
            end = -8.0F;
        }
        float[] fog = RenderSystem.getShaderFogColor();
        Matrix4f matrix = poseStack.method_23760().method_23761();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Depth writes are off so the dome leaves the depth buffer unchanged.
        RenderSystem.depthMask(false);
        // Culling is off so the triangles draw whatever their winding as seen from inside the
        // dome.
        RenderSystem.disableCull();
        RenderSystem.setShader(class_757::method_34540);

        class_287 builder = class_289.method_1348().method_60827(
                class_293.class_5596.field_27379,
                class_290.field_1576
        );
        // The extra last step closes the dome down to the nadir
        for (int step = 0; step < BAND_STEPS + 1; step++) {
            // Example with start -1 and end -8: step 0 spans -1 to about -1.58, step 11 ends at
            // -8, and step 12 runs from -8 to -90 at full alpha.
            float a0 = step < BAND_STEPS ? class_3532.method_16439(step / (float) BAND_STEPS, start, end) : end;
            float a1 = step < BAND_STEPS ? class_3532.method_16439((step + 1) / (float) BAND_STEPS, start, end) : -90.0F;
            float alpha0 = smoothstep(start, end, a0);
            float alpha1 = step < BAND_STEPS ? smoothstep(start, end, a1) : 1.0F;
            for (int segment = 0; segment < SEGMENTS; segment++) {
                float y0 = segment * (float) (Math.PI * 2.0) / SEGMENTS;
                float y1 = (segment + 1) * (float) (Math.PI * 2.0) / SEGMENTS;
                // Two triangles per quad: (a0, y0), (a1, y0), (a1, y1) and (a0, y0), (a1, y1),
                // (a0, y1).
                vertex(builder, matrix, a0, y0, fog, alpha0);
                vertex(builder, matrix, a1, y0, fog, alpha1);
                vertex(builder, matrix, a1, y1, fog, alpha1);
                vertex(builder, matrix, a0, y0, fog, alpha0);
                vertex(builder, matrix, a1, y1, fog, alpha1);
                vertex(builder, matrix, a0, y1, fog, alpha0);
            }
        }
        class_286.method_43433(builder.method_60800());

        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
    }

    private static void vertex(class_287 builder, Matrix4f matrix, float elevation, float yaw, float[] fog, float alpha) {
        float e = elevation * (float) (Math.PI / 180.0);
        // Elevation 0 gives a horizontal radius of 100 at height 0; -90 gives the point straight
        // down.
        float horizontal = class_3532.method_15362(e) * RADIUS;
        builder.method_22918(matrix,
                        class_3532.method_15374(yaw) * horizontal,
                        class_3532.method_15374(e) * RADIUS,
                        class_3532.method_15362(yaw) * horizontal
                )
                .method_22915(fog[0], fog[1], fog[2], alpha);
    }

    private static float smoothstep(float edge0, float edge1, float x) {
        // Reversed edges still work: with -1 and -8, x = -4.5 gives t = 0.5 and a result of 0.5.
        float t = class_3532.method_15363((x - edge0) / (edge1 - edge0), 0.0F, 1.0F);
        return t * t * (3.0F - 2.0F * t);
    }

    private SkyOccluder() {
    }
}
