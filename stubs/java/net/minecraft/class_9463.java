/** Stand-in for Minecraft 1.21.1's ProjectileItem (plain: only what this mod calls). */
package net.minecraft;

/** An item a dispenser shoots: it makes the projectile at the dispenser's front. */
public interface class_9463 {
    class_1676 method_58648(class_1937 world, class_2374 pos, class_1799 stack, class_2350 direction);
}
