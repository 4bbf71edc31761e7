/** Stand-in for Minecraft 1.21.1's ArmadilloEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_9069 extends class_1429 {
	/**
	 * Nothing here starts these states, while the game starts them as the armadillo rolls up or
	 * peeks.
	 */
	public final class_7094 rollOutAnimationState = new class_7094();
	public final class_7094 rollUpAnimationState = new class_7094();
	public final class_7094 peekAnimationState = new class_7094();

	public class_9069(class_1299<? extends class_9069> type, class_1937 world) { super(type, world); }

	@Override public boolean method_6481(class_1799 stack) { return isItem(stack, "spider_eye"); }
	@Override public class_9069 method_5613(class_3218 world, class_1296 other) { return class_1299.field_47754.method_5883(world); }
}
