/** Stand-in for Fabric API's FabricBrewingRecipeRegistryBuilder (plain: only what this mod calls). */
package net.fabricmc.fabric.api.registry;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1845;

public final class FabricBrewingRecipeRegistryBuilder {
	public static final Event<BuildCallback> BUILD = new Event<>(ls -> b -> ls.forEach(l -> l.build(b)));

	public interface BuildCallback { void build(class_1845.class_9665 builder); }
}
