/** Stand-in for Sodium's ModOptionsBuilder (plain: only what this mod calls). */
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;

public class ModOptionsBuilder {
	public final String id, name, version;
	public final List<OptionPageBuilder> pages = new ArrayList<>();

	public ModOptionsBuilder(String id, String name, String version) { this.id = id; this.name = name; this.version = version; }
	public ModOptionsBuilder addPage(OptionPageBuilder page) { pages.add(page); return this; }
}
