/** Stand-in for Sodium's IntegerOptionBuilder (plain: only what this mod calls). */
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.function.IntFunction;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class IntegerOptionBuilder extends OptionBuilder<Integer, IntegerOptionBuilder> {
	public int min, max, step;
	public IntFunction<class_2561> formatter;

	public IntegerOptionBuilder(class_2960 id) { super(id); }

	public IntegerOptionBuilder setRange(int min, int max, int step) { this.min = min; this.max = max; this.step = step; return this; }
	public IntegerOptionBuilder setValueFormatter(IntFunction<class_2561> formatter) { this.formatter = formatter; return this; }
}
