/** Stand-in for Sodium's ConfigBuilder (plain: only what this mod calls). */
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;

/** Keeps the mod option screens registered through it. */
public class ConfigBuilder {
	public final List<ModOptionsBuilder> mods = new ArrayList<>();

	public OptionGroupBuilder createOptionGroup() { return new OptionGroupBuilder(); }
	public OptionPageBuilder createOptionPage() { return new OptionPageBuilder(); }
	public BooleanOptionBuilder createBooleanOption(class_2960 id) { return new BooleanOptionBuilder(id); }
	public IntegerOptionBuilder createIntegerOption(class_2960 id) { return new IntegerOptionBuilder(id); }

	public ModOptionsBuilder registerModOptions(String id, String name, String version) {
		ModOptionsBuilder mod = new ModOptionsBuilder(id, name, version);
		mods.add(mod);
		return mod;
	}
}
