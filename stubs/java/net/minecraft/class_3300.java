/** Stand-in for Minecraft 1.21.1's ResourceManager (plain: only what this mod calls). */
package net.minecraft;

/**
 * Empty here, while Minecraft's resource manager declares resource lookups.
 */
public interface class_3300 {}
