/** Stand-in for Minecraft 1.21.1's SchoolingFishEntity (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_1425 extends class_1422 {
	protected class_1425(class_1299<? extends class_1425> type, class_1937 world) { super(type, world); }
}
