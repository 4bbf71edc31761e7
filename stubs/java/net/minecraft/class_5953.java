/** Stand-in for Minecraft 1.21.1's HoneycombItem (plain: only what this mod calls). */
package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.Optional;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry;

/** Waxing: the unwaxed -> waxed block pairs (the game's copper block, and those Fabric's OxidizableBlocksRegistry was given) and their inverse. */
public class class_5953 extends class_1792 {
	/**
	 * Rebuilt on each call; the game memoizes one map of all its copper pairs.
	 */
	public static final Supplier<BiMap<class_2248, class_2248>> field_29560 = () -> {
		BiMap<class_2248, class_2248> pairs = HashBiMap.create(java.util.Map.of(class_2246.COPPER_BLOCK, class_2246.WAXED_COPPER_BLOCK));
		pairs.putAll(OxidizableBlocksRegistry.waxable());
		return pairs;
	};
	public static final Supplier<BiMap<class_2248, class_2248>> field_29561 = () -> field_29560.get().inverse();

	public class_5953(class_1792.class_1793 settings) { super(settings); }

	public static Optional<class_2680> method_34720(class_2680 state) { return Optional.ofNullable(field_29560.get().get(state.method_26204())).map(class_2248::method_9564); }
}
