/** Stand-in for Fabric API's OxidizableBlocksRegistry (plain: only what this mod calls). */
package net.fabricmc.fabric.api.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2248;

public final class OxidizableBlocksRegistry {
	private static final Map<class_2248, class_2248> OXIDIZABLE = new LinkedHashMap<>(), WAXABLE = new LinkedHashMap<>();

	public static void registerOxidizableBlockPair(class_2248 less, class_2248 more) { OXIDIZABLE.put(less, more); }
	public static void registerWaxableBlockPair(class_2248 unwaxed, class_2248 waxed) { WAXABLE.put(unwaxed, waxed); }
	/** Less oxidized block -> next stage. */
	public static Map<class_2248, class_2248> oxidizable() { return OXIDIZABLE; }
	/** Unwaxed block -> waxed block. */
	public static Map<class_2248, class_2248> waxable() { return WAXABLE; }
}
