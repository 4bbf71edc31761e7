/** Stand-in for Minecraft 1.21.1's GraphicsMode (plain: only what this mod calls). */
package net.minecraft;

public enum class_5365 {
    field_25427("options.graphics.fast"), field_25428("options.graphics.fancy"), field_25429("options.graphics.fabulous");

    private final String translationKey;

    class_5365(String translationKey) { this.translationKey = translationKey; }

    public String getTranslationKey() { return this.translationKey; }
}
