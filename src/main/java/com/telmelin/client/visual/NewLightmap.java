/*
 * Fills a 16 by 16 lightmap image on the CPU, block light along x and sky light along y. fill()
 * first picks an ambient color, a sky color and a sky factor for two specific dimensions, for
 * worlds whose dimension type has comp_642 false, and for the rest, where time of day, rain and
 * thunder blend day values toward night values. It then gathers the flicker, the darkness effect,
 * night vision, boss darkening and the brightness option, and for each texel adds ambient, sky and
 * tinted block light, clamps, applies the brightness curve and packs the result.
 */
package com.telmelin.client.visual;

import net.minecraft.class_1011;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.joml.Vector3f;

public final class NewLightmap {
    private static final Vector3f BLOCK_LIGHT_TINT = rgb(0xFFD88C);
    private static final Vector3f NIGHT_VISION_COLOR = rgb(0x999999);
    private static final Vector3f DAY_SKY_LIGHT = rgb(0xFFFFFF);

    private static final Vector3f NIGHT_SKY_LIGHT = rgb(0x7A7AFF);
    /**
     * Sky factor at full night; rain and thunder also pull toward it.
     */
    private static final float NIGHT_SKY_FACTOR = 0.24F;

    /**
     * Points in a 24000-tick day: full day between the first two, full night between the last two,
     * linear ramps between them, wrapping past midnight.
     */
    private static final int[] KEY_TICKS = {730, 11270, 13140, 22860};

    public static void fill(class_1011 pixels, class_310 client, class_757 gameRenderer,
                                   float blockFlicker, float partialTicks) {
        class_638 level = client.field_1687;
        class_746 player = client.field_1724;
        if (level == null || player == null) {
            return;
        }

        Vector3f ambient;
        Vector3f skyLightColor;
        float skyFactor;
        if (level.method_27983() == class_1937.field_25180) {
            ambient = rgb(0x302821);
            skyLightColor = new Vector3f(NIGHT_SKY_LIGHT);
            skyFactor = 0.0F;
        } else if (level.method_27983() == class_1937.field_25181) {
            ambient = rgb(0x3F473F);
            skyLightColor = rgb(0xAC60CD);
            skyFactor = 0.0F;
        } else if (!level.method_8597().comp_642()) {
            ambient = rgb(0x302821);
            skyLightColor = new Vector3f(NIGHT_SKY_LIGHT);
            skyFactor = 0.0F;
        } else {
            ambient = rgb(0x0A0A0A);
            float day = dayFactor(level.method_8532() % 24000 + partialTicks);
            skyFactor = class_3532.method_16439(day, NIGHT_SKY_FACTOR, 1.0F);
            skyLightColor = new Vector3f(NIGHT_SKY_LIGHT).lerp(DAY_SKY_LIGHT, day);

            // Rain weighs up to 0.3125 and thunder up to about 0.527; at full day in full rain the
            // sky factor becomes 1 - 0.3125 * 0.76 = 0.7625.
            float rain = level.method_8430(partialTicks) * 0.3125F;
            float thunder = level.method_8478(partialTicks) * 0.52734375F;
            skyFactor = class_3532.method_16439(rain, skyFactor, NIGHT_SKY_FACTOR);
            skyLightColor.lerp(NIGHT_SKY_LIGHT, rain);
            skyFactor = class_3532.method_16439(thunder, skyFactor, NIGHT_SKY_FACTOR);
            skyLightColor.lerp(NIGHT_SKY_LIGHT, thunder);
        }

        // A positive method_23789 overrides every branch above with full sky factor.
        if (level.method_23789() > 0) {
            skyFactor = 1.0F;
        }

        // The flicker is offset by 1.4 to give the block light strength.
        float blockFactor = blockFlicker + 1.4F;
        float darknessOption = client.field_1690.method_42472().method_41753().floatValue();
        float darknessBlend = player.method_6059(class_1294.field_38092)
                ? player.method_6112(class_1294.field_38092).method_55653(player, partialTicks)
                : 0.0F;
        float darknessModifier = darknessBlend * darknessOption;
        float brightness = Math.max(0.0F, client.field_1690.method_42473().method_41753().floatValue() - darknessModifier);
        // A cosine pulse with a period of 80 in field_6012 units, cut to zero on its negative
        // half; the option is applied twice, so it counts squared.
        float darknessScale = Math.max(0.0F, class_3532.method_15362((player.field_6012 - partialTicks) * (float) Math.PI * 0.025F) * 0.45F * darknessModifier)
                * darknessOption;
        float waterVision = player.method_3140();
        float nightVision;
        // Night vision strength comes from method_3174 with field_5925, otherwise from water
        // vision when it is positive and field_5927 is active, otherwise 0.
        if (player.method_6059(class_1294.field_5925)) {
            nightVision = class_757.method_3174(player, partialTicks);
        } else if (waterVision > 0.0F && player.method_6059(class_1294.field_5927)) {
            nightVision = waterVision;
        } else {
            nightVision = 0.0F;
        }
        float bossDarkening = gameRenderer.method_3195(partialTicks);

        Vector3f color = new Vector3f();
        Vector3f blockColor = new Vector3f();
        for (int sky = 0; sky < 16; sky++) {
            for (int block = 0; block < 16; block++) {
                float blockLevel = block / 15.0F;
                float skyLevel = sky / 15.0F;
                float blockBrightness = brightness(blockLevel) * blockFactor;
                float skyBrightness = brightness(skyLevel) * skyFactor;

                // The scaled night vision color and ambient are combined by a per-channel max, so
                // ambient is a floor.
                color.set(NIGHT_VISION_COLOR).mul(nightVision).max(ambient);
                color.add(skyLightColor.x * skyBrightness, skyLightColor.y * skyBrightness, skyLightColor.z * skyBrightness);

                // Block light is tinted at mid levels and fades to white at both ends
                float parabolic = (2.0F * blockLevel - 1.0F) * (2.0F * blockLevel - 1.0F);
                // Example: block level 0.5 gives parabolic 0 and the pure tint, block level 1
                // moves 90% of the way to white.
                blockColor.set(BLOCK_LIGHT_TINT).lerp(new Vector3f(1.0F), 0.9F * parabolic).mul(blockBrightness);
                color.add(blockColor);
                // Boss darkening blends toward the color scaled by 0.7, 0.6 and 0.6.
                color.lerp(new Vector3f(color).mul(0.7F, 0.6F, 0.6F), bossDarkening);

                color.sub(darknessScale, darknessScale, darknessScale);
                color.set(class_3532.method_15363(color.x, 0.0F, 1.0F),
                        class_3532.method_15363(color.y, 0.0F, 1.0F),
                        class_3532.method_15363(color.z, 0.0F, 1.0F));

                // The brightness option weights the notGamma curve; at 0 the clamped color is
                // kept.
                color.lerp(notGamma(color), brightness);

                int r = (int) (color.x * 0xFF);
                int g = (int) (color.y * 0xFF);
                int b = (int) (color.z * 0xFF);
                // Alpha sits in the top byte, then blue, green and red in the low byte.
                pixels.method_4305(block, sky, 0xFF000000 | b << 16 | g << 8 | r);
            }
        }
    }

    // Daylight factor in [0, 1] for a time of day, ramping linearly between the key ticks
    private static float dayFactor(float time) {
        // Example: time 0 gives 1140 / 1870 ≈ 0.61, and time 12205 gives 1 - 935 / 1870 = 0.5.
        if (time < KEY_TICKS[0]) {
            return (time + 24000.0F - KEY_TICKS[3]) / (KEY_TICKS[0] + 24000.0F - KEY_TICKS[3]);
        }
        if (time <= KEY_TICKS[1]) {
            return 1.0F;
        }
        if (time < KEY_TICKS[2]) {
            return 1.0F - (time - KEY_TICKS[1]) / (KEY_TICKS[2] - KEY_TICKS[1]);
        }
        if (time <= KEY_TICKS[3]) {
            return 0.0F;
        }
        return (time - KEY_TICKS[3]) / (KEY_TICKS[0] + 24000.0F - KEY_TICKS[3]);
    }

    private static float brightness(float level) {
        // Level 0 gives 0, 0.5 gives 0.2 and 1 gives 1, so output stays low until high levels.
        return level / (4.0F - 3.0F * level);
    }

    // Brightens the color by its strongest channel, keeping the hue
    private static Vector3f notGamma(Vector3f color) {
        float max = Math.max(color.x, Math.max(color.y, color.z));
        // A color with no positive channel is returned as a copy, avoiding a division by zero.
        if (max <= 0.0F) {
            return new Vector3f(color);
        }
        float inverted = 1.0F - max;
        // Example: max 0.5 gives 1 - 0.0625 = 0.9375, so every channel is multiplied by 1.875.
        float scaled = 1.0F - inverted * inverted * inverted * inverted;
        return new Vector3f(color).mul(scaled / max);
    }

    private static Vector3f rgb(int rgb) {
        // Unpacks 0xRRGGBB into 0..1 floats; any byte above the red one is ignored.
        return new Vector3f((rgb >> 16 & 0xFF) / 255.0F, (rgb >> 8 & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F);
    }

    private NewLightmap() {
    }
}
