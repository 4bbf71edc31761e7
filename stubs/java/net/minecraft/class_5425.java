/** Stand-in for Minecraft 1.21.1's ServerWorldAccess (plain: only what this mod calls). */
package net.minecraft;

public interface class_5425 extends class_1936 {
    /**
     * Passengers are not spawned here, unlike the game, which spawns them too.
     */
    default void method_30771(class_1297 entity) { method_8649(entity); }
}
