/** Stand-in for Minecraft 1.21.1's SnifferEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_8153 extends class_1429 {
	public class_8153(class_1299<? extends class_8153> type, class_1937 world) { super(type, world); }

	@Override public boolean method_6481(class_1799 stack) { return isItem(stack, "torchflower_seeds"); }
	@Override public class_8153 method_5613(class_3218 world, class_1296 other) { return class_1299.field_42622.method_5883(world); }
}
