/** Stand-in for Minecraft 1.21.1's FoxEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_4019 extends class_1429 {
	public class_4019(class_1299<? extends class_4019> type, class_1937 world) { super(type, world); }

	@Override public boolean method_6481(class_1799 stack) { return isItem(stack, "sweet_berries", "glow_berries"); }
	@Override public class_4019 method_5613(class_3218 world, class_1296 other) { return class_1299.field_17943.method_5883(world); }
}
