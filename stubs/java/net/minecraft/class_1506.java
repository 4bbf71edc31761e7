/** Stand-in for Minecraft 1.21.1's SkeletonHorseEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_1506 extends class_1496 {
	public class_1506(class_1299<? extends class_1506> type, class_1937 world) { super(type, world); }

	@Override public class_1296 method_5613(class_3218 world, class_1296 other) { return class_1299.field_6075.method_5883(world); }
}
