/** Stand-in for Fabric API's EntityRendererRegistry (plain: only what this mod calls). */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

/**
 * Only records each entity type's renderer factory; a later registration replaces the earlier.
 */
public final class EntityRendererRegistry {
	private static final Map<class_1299<?>, class_5617<?>> RENDERERS = new LinkedHashMap<>();

	public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) { RENDERERS.put(type, factory); }
	public static Map<class_1299<?>, class_5617<?>> renderers() { return RENDERERS; }
}
