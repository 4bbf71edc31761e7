/** Stand-in for Fabric API's FlammableBlockRegistry (plain: only what this mod calls). */
package net.fabricmc.fabric.api.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2248;

/**
 * Chances live only in this map; a block never added gives null.
 */
public final class FlammableBlockRegistry {
	private static final FlammableBlockRegistry DEFAULT = new FlammableBlockRegistry();
	private final Map<class_2248, Entry> entries = new LinkedHashMap<>();

	public record Entry(int burnChance, int spreadChance) {}

	public static FlammableBlockRegistry getDefaultInstance() { return DEFAULT; }
	public void add(class_2248 block, int burnChance, int spreadChance) { entries.put(block, new Entry(burnChance, spreadChance)); }
	public Entry get(class_2248 block) { return entries.get(block); }
	public Map<class_2248, Entry> entries() { return entries; }
}
