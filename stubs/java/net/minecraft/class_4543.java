/** Stand-in for Minecraft 1.21.1's BiomeAccess (plain: only what this mod calls). */
package net.minecraft;

public class class_4543 {
    private final class_4544 storage;

    public class_4543(class_4544 storage) { this.storage = storage; }

    /** Biome at quarter-block (noise) coordinates. */
    public class_6880<class_1959> method_24854(int biomeX, int biomeY, int biomeZ) {
        return storage.getBiomeForNoiseGen(biomeX, biomeY, biomeZ);
    }

    public interface class_4544 {
        class_6880<class_1959> getBiomeForNoiseGen(int biomeX, int biomeY, int biomeZ);
    }
}
