/** Stand-in for Minecraft 1.21.1's ParticleFactory (plain: only what this mod calls). */
package net.minecraft;

public interface class_707<T extends class_2394> {
}
