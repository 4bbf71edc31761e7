/** Stand-in for Minecraft 1.21.1's QueryableTickScheduler (plain: only what this mod calls). */
package net.minecraft;

public interface class_6762<T> {
    boolean method_8674(class_2338 pos, T type);
}
