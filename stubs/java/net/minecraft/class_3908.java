/** Stand-in for Minecraft 1.21.1's NamedScreenHandlerFactory (plain: only what this mod calls). */
package net.minecraft;

/** Marks what opens a menu when used (a container block entity). */
public interface class_3908 {}
