/** Stand-in for Minecraft 1.21.1's BreezeEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_8949 extends class_1588 {
	public class_8949(class_1299<? extends class_8949> type, class_1937 world) { super(type, world); }
}
