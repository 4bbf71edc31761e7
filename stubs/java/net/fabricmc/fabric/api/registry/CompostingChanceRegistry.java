/** Stand-in for Fabric API's CompostingChanceRegistry (plain: only what this mod calls). */
package net.fabricmc.fabric.api.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1792;
import net.minecraft.class_1935;

/**
 * Added chances stay in this map, not the game's composter table.
 */
public final class CompostingChanceRegistry {
	public static final CompostingChanceRegistry INSTANCE = new CompostingChanceRegistry();
	private final Map<class_1792, Float> chances = new LinkedHashMap<>();

	public void add(class_1935 item, Float chance) { chances.put(item.method_8389(), chance); }
	public Float get(class_1935 item) { return chances.get(item.method_8389()); }
	public Map<class_1792, Float> chances() { return chances; }
}
