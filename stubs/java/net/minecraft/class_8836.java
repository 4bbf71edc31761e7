/** Stand-in for Minecraft 1.21.1's VehicleEntity (plain: only what this mod calls). */
package net.minecraft;

/** A boat or minecart. */
public abstract class class_8836 extends class_1297 {
	public class_8836(class_1299<?> type, class_1937 world) { super(type, world); }
}
