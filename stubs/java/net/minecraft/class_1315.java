/** Stand-in for Minecraft 1.21.1's EntityData (plain: only what this mod calls). */
package net.minecraft;

/** Data a group of mobs spawned together shares. */
public interface class_1315 {}
