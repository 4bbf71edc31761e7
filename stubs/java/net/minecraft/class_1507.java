/** Stand-in for Minecraft 1.21.1's ZombieHorseEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_1507 extends class_1496 {
	public class_1507(class_1299<? extends class_1507> type, class_1937 world) { super(type, world); }

	public static class_5132.class_5133 method_26902() { return class_1496.method_26899().method_26868(class_5134.field_23716, 15.0).method_26868(class_5134.field_23719, 0.2); }
	@Override public class_1296 method_5613(class_3218 world, class_1296 other) { return class_1299.field_6048.method_5883(world); }
}
