/** Stand-in for Minecraft 1.21.1's CamelEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_7689 extends class_1496 {
	public final class_7094 sittingTransitionAnimationState = new class_7094();
	public final class_7094 sittingAnimationState = new class_7094();
	public final class_7094 standingTransitionAnimationState = new class_7094();
	public final class_7094 idleAnimationState = new class_7094();
	public final class_7094 dashingAnimationState = new class_7094();

	public class_7689(class_1299<? extends class_7689> type, class_1937 world) { super(type, world); }

	@Override public boolean method_6481(class_1799 stack) { return isItem(stack, "cactus"); }
	public class_7689 method_45347(class_3218 world, class_1296 other) { return class_1299.field_40116.method_5883(world); }
	@Override public class_1296 method_5613(class_3218 world, class_1296 other) { return this.method_45347(world, other); }
}
