/** Stand-in for Minecraft 1.21.1's ParticleEffect (plain: only what this mod calls). */
package net.minecraft;

public interface class_2394 {
    class_2396<?> method_10295();
}
