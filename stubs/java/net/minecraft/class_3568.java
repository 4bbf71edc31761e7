/** Stand-in for Minecraft 1.21.1's LightingProvider (plain: reads the world's light levels). */
package net.minecraft;

public class class_3568 {
    private final class_1937 world;

    public class_3568(class_1937 world) { this.world = world; }

    public int method_22363(class_2338 pos, int ambientDarkness) {
        return Math.max(world.method_8314(class_1944.field_9284, pos) - ambientDarkness, world.method_8314(class_1944.field_9282, pos));
    }
}
