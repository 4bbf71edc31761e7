/** Stand-in for Minecraft 1.21.1's StrayEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_1627 extends class_1547 {
	public class_1627(class_1299<? extends class_1627> type, class_1937 world) { super(type, world); }

	/** Spawns like a monster in the dark where the sky is visible above any powder snow (or from a spawner). */
	public static boolean method_20686(class_1299<class_1627> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
		class_2338 above = pos;
		do {
			above = above.method_10084();
		} while (class_1297.isPowderSnow(world.method_8320(above)));
		return class_1588.method_20680(type, world, reason, pos, random) && (reason == class_3730.field_16469 || world.method_8311(above.method_10074()));
	}
}
