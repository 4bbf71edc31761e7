/** Stand-in for Fabric API's ItemGroupEvents (plain: only what this mod calls). */
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
	private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

	public interface ModifyEntries { void modifyEntries(FabricItemGroupEntries entries); }

	/** The event of this tab; the host fires it with the tab's entries when it builds them. */
	public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
		return EVENTS.computeIfAbsent(key, k -> new Event<ModifyEntries>(ls -> e -> ls.forEach(l -> l.modifyEntries(e))));
	}

	public static Map<class_5321<class_1761>, Event<ModifyEntries>> events() { return EVENTS; }
}
