/** Stand-in for Minecraft 1.21.1's HoneycombItem (plain: only what this mod calls). */
package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry;

/** Waxing: the unwaxed -> waxed block pairs (those Fabric's OxidizableBlocksRegistry was given) and their inverse. */
public class class_5953 extends class_1792 {
	public static final Supplier<BiMap<class_2248, class_2248>> field_29560 = () -> HashBiMap.create(OxidizableBlocksRegistry.waxable());
	public static final Supplier<BiMap<class_2248, class_2248>> field_29561 = () -> field_29560.get().inverse();

	public class_5953(class_1792.class_1793 settings) { super(settings); }
}
