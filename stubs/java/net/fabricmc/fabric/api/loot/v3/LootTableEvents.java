/** Stand-in for Fabric API's LootTableEvents (plain: only what this mod calls). */
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

public final class LootTableEvents {
	public static final Event<Modify> MODIFY = new Event<>(ls -> (k, t, s, r) -> ls.forEach(l -> l.modifyLootTable(k, t, s, r)));

	public interface Modify {
		void modifyLootTable(class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source, class_7225.class_7874 registries);
	}
}
