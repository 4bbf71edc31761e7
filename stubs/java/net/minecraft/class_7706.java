/** Stand-in for Minecraft 1.21.1's ItemGroups (plain: only what this mod calls). */
package net.minecraft;

import java.util.Map;

/** The vanilla tabs, registered with the vanilla items this mod places its own next to (and every potion). */
public final class class_7706 {
	public static final class_5321<class_1761> field_40195 = register("building_blocks", class_1802.field_8305);
	public static final class_5321<class_1761> field_41059 = register("colored_blocks", class_1802.field_27029, class_1802.field_27061);
	public static final class_5321<class_1761> field_40743 = register("natural_blocks", class_1802.field_8081, class_1802.field_8178, class_1802.field_8491, class_1802.field_8880, class_1802.field_43193);
	public static final class_5321<class_1761> field_40197 = register("functional_blocks", class_1802.field_8106, class_1802.field_8140, class_1802.field_8712, class_1802.field_8791);
	public static final class_5321<class_1761> field_40198 = register("redstone_blocks", class_1802.field_8725);
	public static final class_5321<class_1761> field_41060 = register("tools_and_utilities", class_1802.field_8868, class_1802.field_8884, class_1802.field_8550, class_1802.field_8448, class_1802.field_8175);
	public static final class_5321<class_1761> field_40202 = register("combat", class_1802.field_8543, class_1802.field_8833);
	public static final class_5321<class_1761> field_41061 = registerWithPotions("food_and_drinks", class_1802.field_8179, class_1802.field_8463, class_1802.field_8367);
	public static final class_5321<class_1761> field_41062 = register("ingredients", class_1802.field_8469, class_1802.field_20414, class_1802.field_8137, class_1802.field_8498);
	public static final class_5321<class_1761> field_40205 = register("spawn_eggs", class_1802.field_37535);

	private class_7706() {}

	private static class_5321<class_1761> key(String id) { return class_5321.method_29179(class_7923.field_44687.method_30517(), class_2960.method_60656(id)); }

	private static class_5321<class_1761> register(String id, class_1792... items) {
		class_5321<class_1761> key = key(id);
		// Titles here use itemGroup. plus the registry id; the game's keys are camel-case names
		// such as itemGroup.buildingBlocks.
		class_2378.method_39197(class_7923.field_44687, key, new class_1761.class_7913()
			.method_47321(class_2561.method_43471("itemGroup." + id))
			.method_47320(() -> new class_1799(items[0]))
			.method_47317((context, entries) -> { for (class_1792 item : items) entries.method_45421(item); })
			.method_47324());
		return key;
	}

	private static class_5321<class_1761> registerWithPotions(String id, class_1792... items) {
		class_5321<class_1761> key = key(id);
		class_2378.method_39197(class_7923.field_44687, key, new class_1761.class_7913()
			.method_47321(class_2561.method_43471("itemGroup." + id))
			.method_47320(() -> new class_1799(items[0]))
			.method_47317((context, entries) -> {
				for (class_1792 item : items) entries.method_45421(item);
				for (String kind : new String[] {"potion", "splash_potion", "lingering_potion"}) {
					class_1792 bottle = class_7923.field_41178.method_10223(class_2960.method_60656(kind));
					// Every registered potion is listed here; the game drops potions whose feature
					// flags are not enabled.
					for (Map.Entry<class_5321<class_1842>, class_1842> potion : class_7923.field_41179.method_29722()) {
						class_1799 stack = new class_1799(bottle);
						stack.method_57379(class_9334.field_49651, new class_1844(class_7923.field_41179.method_47983(potion.getValue())));
						entries.method_45420(stack);
					}
				}
			})
			.method_47324());
		return key;
	}
}
