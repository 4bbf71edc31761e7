/** Stand-in for Minecraft 1.21.1's HostileEntity (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_1588 extends class_1314 {
	protected class_1588(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

	public static class_5132.class_5133 method_26918() { return class_1308.method_26828().method_26867(class_5134.field_23721); }

	@Override public class_3419 method_5634() { return class_3419.field_15251; }

	/** Dark enough for a monster: block light at the spot no more than a roll of 0..7. */
	public static boolean method_20679(class_5425 world, class_2338 pos, class_5819 random) {
		// Block light only; Minecraft also checks sky light and dimension limits.
		return world.method_22335(pos, 0) <= random.method_43048(8);
	}

	public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
		return world.method_8407() != class_1267.field_5801 && (reason == class_3730.field_16469 || method_20679(world, pos, random))
			&& class_1308.method_20636(type, world, reason, pos, random);
	}
}
