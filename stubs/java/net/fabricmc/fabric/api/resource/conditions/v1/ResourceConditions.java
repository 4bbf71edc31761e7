/** Stand-in for Fabric API's ResourceConditions (plain: only what this mod calls). */
package net.fabricmc.fabric.api.resource.conditions.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import org.jetbrains.annotations.Nullable;

public final class ResourceConditions {
	public static final String CONDITIONS_KEY = "fabric:load_conditions";
	private static final Map<class_2960, ResourceConditionType<?>> TYPES = new LinkedHashMap<>();

	public static void register(ResourceConditionType<?> type) {
		if (TYPES.putIfAbsent(type.id(), type) != null) throw new IllegalArgumentException("Duplicate resource condition " + type.id());
	}

	/**
	 * The built-in fabric: conditions live only in conditionMatches, so they get null here, unlike
	 * Fabric API, which registers them as condition types.
	 */
	public static ResourceConditionType<?> getConditionType(class_2960 id) { return TYPES.get(id); }
	public static Map<class_2960, ResourceConditionType<?>> types() { return TYPES; }

	/** What a data pack loader asks of each JSON file: false drops the entry. True when it has no "fabric:load_conditions". */
	public static boolean objectMatchesConditions(JsonObject json, @Nullable class_7225.class_7874 registries) {
		if (!json.has(CONDITIONS_KEY)) return true;
		for (JsonElement c : json.getAsJsonArray(CONDITIONS_KEY)) if (!conditionMatches(c.getAsJsonObject(), registries)) return false;
		return true;
	}

	/** One condition object {"condition": "ns:path", ...}; fabric:not/and/or/all_mods_loaded/any_mods_loaded are built in. */
	public static boolean conditionMatches(JsonObject c, @Nullable class_7225.class_7874 registries) {
		String id = c.get("condition").getAsString();
		switch (id) {
			case "fabric:true": return true;
			case "fabric:not": return !conditionMatches(c.getAsJsonObject("value"), registries);
			case "fabric:and": for (JsonElement e : c.getAsJsonArray("values")) if (!conditionMatches(e.getAsJsonObject(), registries)) return false; return true;
			case "fabric:or": for (JsonElement e : c.getAsJsonArray("values")) if (conditionMatches(e.getAsJsonObject(), registries)) return true; return false;
			case "fabric:all_mods_loaded": for (JsonElement e : c.getAsJsonArray("values")) if (!FabricLoader.getInstance().isModLoaded(e.getAsString())) return false; return true;
			case "fabric:any_mods_loaded": for (JsonElement e : c.getAsJsonArray("values")) if (FabricLoader.getInstance().isModLoaded(e.getAsString())) return true; return false;
			default:
				ResourceConditionType<?> type = TYPES.get(class_2960.method_60654(id));
				if (type == null) throw new IllegalArgumentException("Unknown resource condition " + id);
				ResourceCondition condition = type.codec().codec().parse(JsonOps.INSTANCE, c).result().orElseThrow(() -> new IllegalArgumentException("Bad resource condition " + c));
				return condition.test(registries);
		}
	}
}
