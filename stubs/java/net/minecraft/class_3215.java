/** Stand-in for Minecraft 1.21.1's ServerChunkManager (plain: only what this mod calls). */
package net.minecraft;

public class class_3215 {
    private final class_2794 generator;
    private final class_7138 noiseConfig;

    public class_3215(class_2794 generator, class_7138 noiseConfig) {
        this.generator = generator;
        this.noiseConfig = noiseConfig;
    }

    public class_2794 method_12129() { return generator; }

    public class_7138 method_41248() { return noiseConfig; }

    /** Last spawn counts; the stand-in runs no mob spawning, so there are none. */
    public class_1948.class_5262 method_27908() { return null; }
}
