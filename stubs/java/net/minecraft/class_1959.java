/** Stand-in for Minecraft 1.21.1's Biome (plain: only what this mod calls). */
package net.minecraft;

public class class_1959 {
    private final boolean precipitation;
    private final int waterFogColor;
    private final class_5483 spawnSettings;

    public class_1959(boolean precipitation, int waterFogColor, class_5483 spawnSettings) {
        this.precipitation = precipitation;
        this.waterFogColor = waterFogColor;
        this.spawnSettings = spawnSettings;
    }

    public boolean method_48163() { return precipitation; }

    public int method_8713() { return waterFogColor; }

    public class_5483 getSpawnSettings() { return spawnSettings; }
}
