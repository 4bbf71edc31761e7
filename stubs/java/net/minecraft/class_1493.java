/** Stand-in for Minecraft 1.21.1's WolfEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_1493 extends class_1321 {
	public class_1493(class_1299<? extends class_1493> type, class_1937 world) { super(type, world); }

	/**
	 * Fixed names here; the game checks the wolf food item tag.
	 */
	@Override public boolean method_6481(class_1799 stack) { return isItem(stack, "beef", "cooked_beef", "porkchop", "cooked_porkchop", "chicken", "cooked_chicken", "mutton", "cooked_mutton", "rabbit", "cooked_rabbit", "rotten_flesh"); }

	@Override
	public class_1493 method_5613(class_3218 world, class_1296 other) {
		class_1493 pup = class_1299.field_6055.method_5883(world);
		if (pup != null && this.method_6181()) { pup.method_6174(this.method_6139()); pup.method_6173(true, true); }
		return pup;
	}
}
