/** Stand-in for Sodium's BooleanOptionBuilder (plain: only what this mod calls). */
package net.caffeinemc.mods.sodium.api.config.structure;

import net.minecraft.class_2960;

public class BooleanOptionBuilder extends OptionBuilder<Boolean, BooleanOptionBuilder> {
	public BooleanOptionBuilder(class_2960 id) { super(id); }
}
