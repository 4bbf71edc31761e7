/** Stand-in for Minecraft 1.21.1's CloudRenderMode (plain: only what this mod calls). */
package net.minecraft;

public enum class_4063 {
    field_18162("options.off"), field_18163("options.clouds.fast"), field_18164("options.clouds.fancy");

    private final String translationKey;

    class_4063(String translationKey) { this.translationKey = translationKey; }

    public String getTranslationKey() { return this.translationKey; }
}
