/** Stand-in for Sodium's OptionGroupBuilder (plain: only what this mod calls). */
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;

public class OptionGroupBuilder {
	public class_2561 name;
	public final List<OptionBuilder<?, ?>> options = new ArrayList<>();

	public OptionGroupBuilder setName(class_2561 name) { this.name = name; return this; }
	public OptionGroupBuilder addOption(OptionBuilder<?, ?> option) { options.add(option); return this; }
}
