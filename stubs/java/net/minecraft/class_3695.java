/** Stand-in for Minecraft 1.21.1's Profiler (plain: only what this mod calls). */
package net.minecraft;

public interface class_3695 {
    default void method_15396(String location) {}
    default void method_15407() {}
}
