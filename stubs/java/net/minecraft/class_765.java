/** Stand-in for Minecraft 1.21.1's LightmapTextureManager (plain: only what this mod calls). */
package net.minecraft;

/** A 16x16 image: x = block light, y = sky light. */
public class class_765 implements AutoCloseable {
    private final class_1043 field_4138;
    private final class_1011 field_4133;
    private final class_2960 field_4136;
    private boolean field_4135 = true;
    private float field_21528;
    private final class_757 field_4134;
    private final class_310 field_4137;

    public class_765(class_757 renderer, class_310 client) {
        this.field_4134 = renderer;
        this.field_4137 = client;
        this.field_4138 = new class_1043(16, 16, false);
        this.field_4136 = class_2960.method_60655("minecraft", "dynamic/light_map_1");
        this.field_4133 = this.field_4138.method_4525();
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                this.field_4133.method_4305(x, y, 0xFFFFFFFF);
            }
        }
        this.field_4138.method_4524();
    }

    /**
     * Only sets dirty in this stub; the game's tick also moves the flicker, which stays 0 here.
     */
    public void method_3316() { this.field_4135 = true; }

    /** Plain lightmap: grey levels from the brighter of block light and daylit sky light. */
    public void method_3313(float delta) {
        if (!this.field_4135) return;
        this.field_4135 = false;
        class_638 world = this.field_4137.field_1687;
        if (world == null) return;
        double angle = ((world.method_8532() % 24000L) / 24000.0 - 0.25) * Math.PI * 2.0;
        // Gamma, night vision, darkness, dimension ambient light and the warm block tint are
        // ignored, unlike the game.
        float daylight = world.method_23789() > 0 ? 1.0F : (float) Math.max(0.2, Math.min(1.0, Math.cos(angle) * 2.0 + 0.5));
        for (int sky = 0; sky < 16; sky++) {
            for (int block = 0; block < 16; block++) {
                float light = Math.max(sky / 15.0F * daylight, block / 15.0F * (1.0F + this.field_21528));
                int grey = (int) (Math.max(0.0F, Math.min(1.0F, 0.05F + light * 0.95F)) * 255.0F);
                this.field_4133.method_4305(block, sky, 0xFF000000 | grey << 16 | grey << 8 | grey);
            }
        }
        this.field_4138.method_4524();
    }

    @Override
    public void close() { this.field_4138.close(); }
}
