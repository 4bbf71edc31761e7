/** Stand-in for Minecraft 1.21.1's MathHelper (plain: only what this mod calls). */
package net.minecraft;

public class class_3532 {
    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static double method_15350(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
    public static float method_15355(float value) { return (float) Math.sqrt(value); }
    public static int method_15357(double value) { return (int) Math.floor(value); }
    public static int method_15386(float value) { return (int) Math.ceil(value); }
    /**
     * Uses exact Math.sin and Math.cos, while the game's helper reads both from a precomputed sine
     * table and so returns slightly rounded values.
     */
    public static float method_15374(float radians) { return (float) Math.sin(radians); }
    public static float method_15362(float radians) { return (float) Math.cos(radians); }
    public static float method_27285(float value) { return value * value; }
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }

    /** Degrees brought into [-180, 180). */
    public static float method_15393(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    /** Packed 0xRRGGBB of a hue, saturation and value, each in [0, 1]. */
    public static int method_15369(float hue, float saturation, float value) {
        float h = (hue - (float) Math.floor(hue)) * 6.0F;
        int sector = (int) h % 6;
        float f = h - (int) h;
        float p = value * (1 - saturation), q = value * (1 - f * saturation), t = value * (1 - (1 - f) * saturation);
        float[] rgb = switch (sector) {
            case 0 -> new float[] {value, t, p};
            case 1 -> new float[] {q, value, p};
            case 2 -> new float[] {p, value, t};
            case 3 -> new float[] {p, q, value};
            case 4 -> new float[] {t, p, value};
            default -> new float[] {value, p, q};
        };
        return method_15340((int) (rgb[0] * 255), 0, 255) << 16 | method_15340((int) (rgb[1] * 255), 0, 255) << 8 | method_15340((int) (rgb[2] * 255), 0, 255);
    }
}
