/** Stand-in for Minecraft 1.21.1's GlowParticle (plain: only what this mod calls). */
package net.minecraft;

public class class_5786 {
    protected final class_638 world;
    protected double x, y, z;

    public class_5786(class_638 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    /** Stand-in for GlowParticle.WaxOffFactory: white sparks drifting up. */
    public static class class_5959 implements class_707<class_2400> {
        private final class_4002 sprites;

        public class_5959(class_4002 sprites) { this.sprites = sprites; }
    }
}
