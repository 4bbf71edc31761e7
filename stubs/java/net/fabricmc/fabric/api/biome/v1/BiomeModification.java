/** Stand-in for Fabric API's BiomeModification (plain: only what this mod calls). */
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.class_2960;

public final class BiomeModification {
	public record Step(ModificationPhase phase, Predicate<BiomeSelectionContext> selector, Consumer<BiomeModificationContext> modifier) {}

	public final class_2960 id;
	public final List<Step> steps = new ArrayList<>();

	BiomeModification(class_2960 id) { this.id = id; }

	public BiomeModification add(ModificationPhase phase, Predicate<BiomeSelectionContext> selector, Consumer<BiomeModificationContext> modifier) {
		steps.add(new Step(phase, selector, modifier));
		return this;
	}
}
