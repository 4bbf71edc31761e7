/** Stand-in for Minecraft 1.21.1's ChunkGenerator (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public class class_2794 {
    private final class_1966 biomeSource;
    private final class_5284 settings;

    public class_2794(class_1966 biomeSource, class_5284 settings) {
        this.biomeSource = biomeSource;
        this.settings = settings;
    }

    public class_1966 method_12098() { return biomeSource; }

    public class_5284 settings() { return settings; }

    /**
     * Adds no lines here, unlike the game's generators.
     */
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {}
}
