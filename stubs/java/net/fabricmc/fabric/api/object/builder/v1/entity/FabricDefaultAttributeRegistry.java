/** Stand-in for Fabric API's FabricDefaultAttributeRegistry (plain: only what this mod calls). */
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

/**
 * Keeps each entity type's attribute builder unbuilt; a repeat registration replaces it.
 */
public final class FabricDefaultAttributeRegistry {
	private static final Map<class_1299<?>, class_5132.class_5133> ATTRIBUTES = new LinkedHashMap<>();

	public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) { ATTRIBUTES.put(type, builder); }
	public static Map<class_1299<?>, class_5132.class_5133> attributes() { return ATTRIBUTES; }
}
