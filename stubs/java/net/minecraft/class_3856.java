/** Stand-in for Minecraft 1.21.1's FlyingItemEntity (plain: only what this mod calls). */
package net.minecraft;

/** An entity drawn as an item. */
public interface class_3856 {
	class_1799 method_7495();
}
