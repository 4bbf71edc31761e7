/** Stand-in for Minecraft 1.21.1's DispenserBehavior (plain: only what this mod calls). */
package net.minecraft;

@FunctionalInterface
public interface class_2357 {
    class_1799 dispense(class_2342 pointer, class_1799 stack);
}
