/** Stand-in for Fabric API's BiomeModifications (plain: only what this mod calls). */
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;

public final class BiomeModifications {
	private static final List<BiomeModification> MODIFICATIONS = new ArrayList<>();

	public static BiomeModification create(class_2960 id) {
		BiomeModification m = new BiomeModification(id);
		MODIFICATIONS.add(m);
		return m;
	}

	public static List<BiomeModification> modifications() { return MODIFICATIONS; }

	/** Runs, phase by phase, every step whose selector accepts this biome (what the game does when it loads a world). */
	public static void apply(BiomeSelectionContext biome, BiomeModificationContext ctx) {
		for (ModificationPhase phase : ModificationPhase.values())
			for (BiomeModification m : MODIFICATIONS)
				for (BiomeModification.Step s : m.steps)
					if (s.phase() == phase && s.selector().test(biome)) s.modifier().accept(ctx);
	}
}
