/** Stand-in for Fabric Loader's start-up report: prints what the mod registered (plain: only what this mod calls). */
package net.fabricmc.loader.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

final class Summary {
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Map<String, class_2378> registries() {
		Map<String, class_2378> registries = new LinkedHashMap<>();
		registries.put("block", class_7923.field_41175);
		registries.put("item", class_7923.field_41178);
		registries.put("entity_type", class_7923.field_41177);
		registries.put("sound_event", class_7923.field_41172);
		registries.put("mob_effect", class_7923.field_41174);
		registries.put("potion", class_7923.field_41179);
		registries.put("particle_type", class_7923.field_41180);
		registries.put("menu", class_7923.field_41187);
		registries.put("creative_mode_tab", class_7923.field_44687);
		registries.put("feature", class_7923.field_41144);
		registries.put("material_condition", class_7923.field_41158);
		registries.put("map_decoration_type", class_7923.field_50078);
		return registries;
	}

	/** The ids each registry holds now. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static Map<String, Set<String>> snapshot() {
		Map<String, Set<String>> ids = new LinkedHashMap<>();
		for (Map.Entry<String, class_2378> e : registries().entrySet()) {
			Set<String> set = new LinkedHashSet<>();
			for (Object value : (Iterable<Object>) e.getValue()) {
				class_2960 id = e.getValue().method_10221(value);
				if (id != null) set.add(id.toString());
			}
			ids.put(e.getKey(), set);
		}
		return ids;
	}

	/** Prints the ids registered since {@code before} (the game's own content). */
	static void print(Map<String, Set<String>> before) {
		int total = 0;
		for (Map.Entry<String, Set<String>> e : snapshot().entrySet()) {
			List<String> ids = new ArrayList<>(e.getValue());
			ids.removeAll(before.get(e.getKey()));
			total += ids.size();
			System.out.println(e.getKey() + ": " + ids.size() + (ids.isEmpty() ? "" : " " + ids));
		}
		System.out.println("Vanilla Backport Extras registered " + total + " entries.");
	}
}
