/** Stand-in for Minecraft 1.21.1's EnchantmentHelper (plain: only what this mod calls). */
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

/** Reads a stack's enchantments component; Unbreaking saves wear the way 1.21.1 does. */
public final class class_1890 {
	private class_1890() {}

	public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
		return stack.method_57825(class_9334.field_49633, class_9304.field_49385).getLevel(enchantment);
	}

	/** The level of the enchantment named minecraft:{@code path} on the stack (0 when absent). */
	private static int levelOf(class_1799 stack, String path) {
		for (Object2IntMap.Entry<class_6880<class_1887>> e : stack.method_57825(class_9334.field_49633, class_9304.field_49385).method_57539()) {
			if (e.getKey().method_40226(class_2960.method_60656(path)) || e.getKey().comp_349().name().equals(path)) return e.getIntValue();
		}
		return 0;
	}

	/** The wear left after Unbreaking: each point is saved with chance level/(level+1), times 0.4 for worn armour. */
	public static int method_60117(class_3218 world, class_1799 stack, int damage) {
		int level = levelOf(stack, "unbreaking");
		if (level <= 0) return damage;
		boolean armor = stack.method_7909().equipmentSlot() != null;
		int left = damage;
		for (int i = 0; i < damage; i++) {
			boolean saved = (!armor || world.method_8409().method_43057() >= 0.6F) && world.method_8409().method_43048(level + 1) > 0;
			if (saved) left--;
		}
		return left;
	}

	public static boolean method_60142(class_1799 stack, class_9331<?> effect) {
		for (Object2IntMap.Entry<class_6880<class_1887>> e : stack.method_57825(class_9334.field_49633, class_9304.field_49385).method_57539()) {
			if (e.getKey().comp_349().has(effect)) return true;
		}
		return false;
	}
}
