/** Stand-in for Minecraft 1.21.1's ClientWorld (plain: only what this mod calls). */
package net.minecraft;

/**
 * Keeps the client world's properties, its sky effects for each dimension, its chunk manager and
 * its lightning counter, and colours clouds by a simpler formula than the game's.
 */
public class class_638 extends class_1937 {
    private final class_5271 properties;
    private final class_5294 dimensionEffects;
    private final class_631 chunkManager;
    private int lightningTicksLeft;

    public class_638(class_5271 properties, class_5321<class_1937> registryKey, int loadDistance) {
        super(registryKey, true);
        this.properties = properties;
        if (registryKey == field_25180) {
            this.dimensionEffects = new class_5294(Float.NaN, true, class_5294.class_5401.field_25639, false, true);
            this.dimensionEffects.thickFog = true;
        } else if (registryKey == field_25181) {
            this.dimensionEffects = new class_5294(Float.NaN, false, class_5294.class_5401.field_25641, true, false);
        } else {
            this.dimensionEffects = new class_5294(192.0F, true, class_5294.class_5401.field_25640, false, false);
        }
        this.chunkManager = new class_631(this, loadDistance);
        this.biomeAccess = new class_4543((x, y, z) -> biomes.apply(new class_2338(x << 2, y << 2, z << 2)));
    }

    public class_631 method_2935() { return this.chunkManager; }

    public class_5271 method_28104() { return this.properties; }

    public class_5294 method_28103() { return this.dimensionEffects; }

    public int method_23789() { return this.lightningTicksLeft; }

    public void method_23787(int lightningTicksLeft) { this.lightningTicksLeft = lightningTicksLeft; }

    public int method_18120() { return this.entities.size(); }

    /** Cloud colour: white by day, darker at night, greyer in rain and thunder. */
    public class_243 method_23785(float tickDelta) {
        // The angle is linear in the time of day rather than the game's eased sky angle, and it
        // ignores tickDelta. At time 6000 the angle is 0 and daylight clamps to 1.0; at time 18000
        // the cosine is -1, giving -1.5 and then 0.1 after the floor.
        double angle = ((this.method_8532() % 24000L) / 24000.0 - 0.25) * Math.PI * 2.0;
        double daylight = Math.max(0.1, Math.min(1.0, Math.cos(angle) * 2.0 + 0.5));
        double rain = this.method_8430(tickDelta);
        double thunder = this.method_8478(tickDelta);
        double grey = daylight * (1.0 - rain * 0.4) * (1.0 - thunder * 0.5);
        return new class_243(grey, grey, grey * (1.0 - rain * 0.05) + rain * 0.05 * daylight);
    }

    public static class class_5271 {
        private final boolean hardcore;
        private final boolean flatWorld;
        private class_1267 difficulty;
        private boolean difficultyLocked;

        public class_5271(class_1267 difficulty, boolean hardcore, boolean flatWorld) {
            this.difficulty = difficulty;
            this.hardcore = hardcore;
            this.flatWorld = flatWorld;
        }

        public boolean method_152() { return this.hardcore; }

        public class_1267 method_207() { return this.difficulty; }

        public boolean method_197() { return this.difficultyLocked; }

        public void method_208(class_1267 difficulty) { this.difficulty = difficulty; }

        public void method_186(boolean locked) { this.difficultyLocked = locked; }
    }
}
