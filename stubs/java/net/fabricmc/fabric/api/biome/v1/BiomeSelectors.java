/** Stand-in for Fabric API's BiomeSelectors (plain: only what this mod calls). */
package net.fabricmc.fabric.api.biome.v1;

import java.util.Collection;
import java.util.function.Predicate;
import net.minecraft.class_1959;
import net.minecraft.class_5321;

public final class BiomeSelectors {
	public static Predicate<BiomeSelectionContext> includeByKey(Collection<class_5321<class_1959>> keys) {
		return ctx -> keys.contains(ctx.getBiomeKey());
	}
}
