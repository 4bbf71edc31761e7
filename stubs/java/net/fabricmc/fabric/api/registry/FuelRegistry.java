/** Stand-in for Fabric API's FuelRegistry (plain: only what this mod calls). */
package net.fabricmc.fabric.api.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1792;
import net.minecraft.class_1935;

/**
 * Burn times live only in this map; unlisted items give null.
 */
public final class FuelRegistry {
	public static final FuelRegistry INSTANCE = new FuelRegistry();
	private final Map<class_1792, Integer> ticks = new LinkedHashMap<>();

	public void add(class_1935 item, Integer burnTicks) { ticks.put(item.method_8389(), burnTicks); }
	public Integer get(class_1935 item) { return ticks.get(item.method_8389()); }
	public Map<class_1792, Integer> fuels() { return ticks; }
}
