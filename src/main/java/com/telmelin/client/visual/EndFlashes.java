/*
 * Renders at most one flash quad per frame. The flash number comes from game time; it seeds the
 * direction, and the flash stays visible only for the first DURATION ticks of each PERIOD. The
 * quad is a square facing the camera origin, placed DISTANCE away along the chosen direction, with
 * alpha driven by intensity.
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
import net.minecraft.class_4587;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_757;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Destellos del cielo del End (26.x): cada {@link #PERIOD} ticks de juego se
 * enciende un destello en una dirección al azar del cielo, que sube deprisa y
 * se apaga despacio.
 */
public final class EndFlashes {
    private static final int PERIOD = 600;
    private static final int DURATION = 40;
    private static final float DISTANCE = 100.0F;
    private static final float SIZE = 30.0F;

    public static void render(class_4587 poseStack, float partialTick) {
        class_638 level = class_310.method_1551().field_1687;
        if (level == null) {
            return;
        }
        // Adding the partial tick keeps fade steps smooth between game ticks.
        double time = level.method_8510() + partialTick;
        // Example: time 1210.5 gives flash 2 and progress (1210.5-1200)/40 = 0.2625.
        long flash = (long) Math.floor(time / PERIOD);
        float progress = (float) (time - flash * PERIOD) / DURATION;
        // The remaining 560 ticks of each 600-tick period draw nothing.
        if (progress >= 1.0F) {
            return;
        }
        // Alpha rises linearly over the first 10% (4 ticks), then falls to 0 over the remaining
        // 36. At progress 0.2625, intensity is 1-(0.1625/0.9) ≈ 0.82.
        float intensity = progress < 0.1F ? progress / 0.1F : 1.0F - (progress - 0.1F) / 0.9F;
        // La dirección de cada destello sale de su número: la misma durante todo el destello
        class_5819 random = class_5819.method_43049(flash);
        float yaw = random.method_43057() * (float) (Math.PI * 2.0);
        // The elevation stays between 0.1 and 0.7 of a right angle, roughly 9° to 63°. Because of
        // that, direction is never vertical, and the cross product with world up below can never
        // be zero.
        float pitch = (0.1F + random.method_43057() * 0.6F) * (float) (Math.PI / 2.0);
        Vector3f direction = new Vector3f(class_3532.method_15374(yaw) * class_3532.method_15362(pitch),
                class_3532.method_15374(pitch), class_3532.method_15362(yaw) * class_3532.method_15362(pitch));
        Vector3f right = new Vector3f(direction).cross(0.0F, 1.0F, 0.0F).normalize().mul(SIZE);
        // right and up are perpendicular to direction and to each other, each SIZE long, so the
        // corners span a 60x60 square.
        Vector3f up = new Vector3f(right).cross(direction).normalize().mul(SIZE);
        direction.mul(DISTANCE);
        Matrix4f matrix = poseStack.method_23760().method_23761();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Depth writes are off so the translucent quad does not hide later geometry; they are
        // turned back on right after the draw.
        RenderSystem.depthMask(false);
        RenderSystem.setShader(class_757::method_34540);
        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        corner(builder, matrix, direction, right, up, -1, -1, intensity);
        corner(builder, matrix, direction, right, up, 1, -1, intensity);
        corner(builder, matrix, direction, right, up, 1, 1, intensity);
        corner(builder, matrix, direction, right, up, -1, 1, intensity);
        class_286.method_43433(builder.method_60800());
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
    }

    private static void corner(class_287 builder, Matrix4f matrix, Vector3f center, Vector3f right, Vector3f up,
            int x, int y, float intensity) {
        // Every corner gets the same colour (0.75, 0.55, 1.0), with intensity as its alpha.
        builder.method_22918(matrix, center.x + right.x * x + up.x * y, center.y + right.y * x + up.y * y,
                center.z + right.z * x + up.z * y).method_22915(0.75F, 0.55F, 1.0F, intensity);
    }

    private EndFlashes() {
    }
}
