/** Stand-in for Minecraft 1.21.1's DimensionEffects (plain: only what this mod calls). */
package net.minecraft;

public class class_5294 {
    private final float cloudsHeight;
    private final boolean alternateSkyColor;
    private final class_5401 skyType;
    private final boolean brightenLighting;
    private final boolean darkened;
    /** Stand-in: whether this dimension has thick fog everywhere (the Nether's does). */
    public boolean thickFog;
    private final float[] rgba = new float[4];

    public class_5294(float cloudsHeight, boolean alternateSkyColor, class_5401 skyType, boolean brightenLighting, boolean darkened) {
        this.cloudsHeight = cloudsHeight;
        this.alternateSkyColor = alternateSkyColor;
        this.skyType = skyType;
        this.brightenLighting = brightenLighting;
        this.darkened = darkened;
    }

    public float method_28108() { return this.cloudsHeight; }

    /**
     * Both coordinates are ignored and the field decides; in the game, each dimension's subclass
     * answers this.
     */
    public boolean method_28110(int camX, int camY) { return this.thickFog; }

    public class_5401 method_29992() { return this.skyType; }

    /** Sunrise/sunset colour near the horizon, or null away from it. */
    public float[] method_28109(float skyAngle, float tickDelta) {
        float sun = (float) Math.cos(skyAngle * Math.PI * 2.0);
        if (sun < -0.4F || sun > 0.4F) return null;
        float f = sun / 0.4F * 0.5F + 0.5F;
        this.rgba[0] = f * 0.3F + 0.7F;
        this.rgba[1] = f * f * 0.7F + 0.2F;
        this.rgba[2] = 0.2F;
        this.rgba[3] = 1.0F - Math.abs(sun) / 0.4F;
        return this.rgba;
    }

    public enum class_5401 {
        field_25639,
        field_25640,
        field_25641;
    }
}
