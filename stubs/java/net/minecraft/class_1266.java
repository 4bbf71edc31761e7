/** Stand-in for Minecraft 1.21.1's LocalDifficulty (plain: only what this mod calls). */
package net.minecraft;

public class class_1266 {
    private final float localDifficulty;

    public class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        this.localDifficulty = compute(difficulty, timeOfDay, inhabitedTime, moonSize);
    }

    private static float compute(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        if (difficulty == class_1267.field_5801) return 0.0F;
        float days = clamp((timeOfDay - 72000.0F) / 1440000.0F) * 0.25F;
        float regional = clamp(inhabitedTime / 3600000.0F) * (difficulty == class_1267.field_5807 ? 1.0F : 0.75F);
        regional += Math.min(Math.max(moonSize * 0.25F, 0.0F), days);
        if (difficulty == class_1267.field_5805) regional *= 0.5F;
        return difficulty.method_5461() * (0.75F + days + regional);
    }

    private static float clamp(float value) { return Math.max(0.0F, Math.min(1.0F, value)); }

    public float method_5457() { return localDifficulty; }

    public float method_5458() {
        return localDifficulty < 2.0F ? 0.0F : localDifficulty > 4.0F ? 1.0F : (localDifficulty - 2.0F) / 2.0F;
    }
}
