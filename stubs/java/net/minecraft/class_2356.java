/** Stand-in for Minecraft 1.21.1's FlowerBlock (plain: only what this mod calls). */
package net.minecraft;

public class class_2356 extends class_2261 {
    private final class_6880<class_1291> stewEffect;
    private final float stewEffectSeconds;

    public class_2356(class_6880<class_1291> stewEffect, float seconds, class_4970.class_2251 settings) {
        super(settings);
        this.stewEffect = stewEffect;
        this.stewEffectSeconds = seconds;
    }

    public class_6880<class_1291> stewEffect() { return stewEffect; }
    public float stewEffectSeconds() { return stewEffectSeconds; }
}
