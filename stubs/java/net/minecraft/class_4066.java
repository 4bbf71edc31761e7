/** Stand-in for Minecraft 1.21.1's ParticlesMode (plain: only what this mod calls). */
package net.minecraft;

public enum class_4066 {
    field_18197("options.particles.all"), field_18198("options.particles.decreased"), field_18199("options.particles.minimal");

    private final String translationKey;

    class_4066(String translationKey) { this.translationKey = translationKey; }

    public String getTranslationKey() { return this.translationKey; }
}
