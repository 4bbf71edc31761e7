/** Stand-in for Minecraft 1.21.1's DefaultedRegistry (plain: only what this mod calls). */
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
    class_2960 method_10137();
}
