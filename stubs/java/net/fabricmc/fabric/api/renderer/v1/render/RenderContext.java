/** Stand-in for Fabric API's RenderContext (plain: only what this mod calls). */
package net.fabricmc.fabric.api.renderer.v1.render;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.minecraft.class_1087;
import net.minecraft.class_2680;
import org.jetbrains.annotations.Nullable;

public interface RenderContext {
	QuadEmitter getEmitter();

	/** Where vanilla models go when the renderer has its own fallback path; null when it has none. */
	@Nullable BakedModelConsumer bakedModelConsumer();

	interface BakedModelConsumer { void accept(class_1087 model, @Nullable class_2680 state); }
}
