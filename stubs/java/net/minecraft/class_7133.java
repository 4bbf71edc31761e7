/** Stand-in for Minecraft 1.21.1's SculkShriekerBlockEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_7133 extends class_2586 {
    public class_7133(class_2338 pos, class_2680 state) { super(class_2591.SCULK_SHRIEKER, pos, state); }

    /** The player who set the shrieker off: the entity itself, or the player riding it. */
    public static class_3222 method_44018(class_1297 entity) {
        if (entity instanceof class_3222 player) return player;
        if (entity != null && entity.method_5642() instanceof class_3222 rider) return rider;
        // Unlike Minecraft, projectile owners give null.
        return null;
    }
}
