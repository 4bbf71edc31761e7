/** Stand-in for Minecraft 1.21.1's BlockSoundGroup (plain: only what this mod calls). */
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11535 = of("grass");
    // groups of the stand-in vanilla blocks (readable names: this mod does not name them)
    public static final class_2498 STONE = of("stone");
    public static final class_2498 GLASS = of("glass");
    /**
     * This is built at pitch 1 like the other groups, whereas Minecraft's metal group uses pitch
     * 1.5.
     */
    public static final class_2498 METAL = of("metal");

    public final float volume, pitch;
    private final class_3414 breakSound, stepSound, placeSound, hitSound, fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume; this.pitch = pitch;
        this.breakSound = breakSound; this.stepSound = stepSound; this.placeSound = placeSound; this.hitSound = hitSound; this.fallSound = fallSound;
    }

    private static class_2498 of(String name) {
        return new class_2498(1.0F, 1.0F, sound(name, "break"), sound(name, "step"), sound(name, "place"), sound(name, "hit"), sound(name, "fall"));
    }

    private static class_3414 sound(String name, String kind) { return class_3414.method_47908(class_2960.method_60656("block." + name + "." + kind)); }

    public float method_10597() { return volume; }
    public float method_10599() { return pitch; }
    public class_3414 method_10595() { return breakSound; }
    public class_3414 method_10594() { return stepSound; }
    public class_3414 method_10598() { return placeSound; }
    public class_3414 method_10596() { return hitSound; }
    public class_3414 method_10593() { return fallSound; }
}
