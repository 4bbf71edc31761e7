/** Stand-in for Minecraft 1.21.1's LlamaEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_1501 extends class_1492 {
	public class_1501(class_1299<? extends class_1501> type, class_1937 world) { super(type, world); }

	@Override public boolean method_6481(class_1799 stack) { return isItem(stack, "wheat", "hay_block"); }
	/**
	 * Ignores the parents' strength and variant, unlike Minecraft.
	 */
	@Override public class_1501 method_5613(class_3218 world, class_1296 other) { return class_1299.field_6074.method_5883(world); }
}
