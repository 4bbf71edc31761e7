/** Stand-in for Minecraft 1.21.1's GameRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_757 implements AutoCloseable {
    private static final class_5944 positionColorProgram = new class_5944("position_color", class_290.field_1576);
    private final class_310 client;
    private final class_765 lightmapTextureManager;
    private class_279 postProcessor;
    /** Boss-bar sky darkening, this tick and the last (stand-in: set directly). */
    public float skyDarkness;
    public float lastSkyDarkness;

    public class_757(class_310 client) {
        this.client = client;
        this.lightmapTextureManager = new class_765(this, client);
    }

    /**
     * No comment here.
     */
    public class_765 method_22974() { return this.lightmapTextureManager; }

    /**
     * Never assigned in this stub, so always null; the game returns whatever post effect is
     * loaded.
     */
    public class_279 method_3183() { return this.postProcessor; }

    public float method_3193() { return this.client.field_1690.method_38521() * 16.0F; }

    public float method_32796() { return this.method_3193() * 4.0F; }

    public float method_3195(float tickDelta) {
        return this.lastSkyDarkness + (this.skyDarkness - this.lastSkyDarkness) * tickDelta;
    }

    /** Night vision strength: full while more than 10 seconds remain, then flickering out. */
    public static float method_3174(class_1309 entity, float tickDelta) {
        class_1293 effect = entity.method_6112(class_1294.field_5925);
        if (effect == null) return 0.0F;
        int duration = effect.method_5584();
        if (duration == -1 || duration > 200) return 1.0F;
        return 0.7F + (float) Math.sin((duration - tickDelta) * Math.PI * 0.2F) * 0.3F;
    }

    public static class_5944 method_34540() { return positionColorProgram; }

    @Override
    public void close() { this.lightmapTextureManager.close(); }
}
