/** Stand-in for Fabric API's FabricBakedModel (plain: only what this mod calls). */
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.function.Supplier;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;

/** Implemented by every class_1087 (BakedModel), as Fabric injects it. */
public interface FabricBakedModel {
	default boolean isVanillaAdapter() { return true; }

	default void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
		emitVanilla(state, randomSupplier, context);
	}

	default void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
		emitVanilla(null, randomSupplier, context);
	}

	/** A vanilla model: handed to the context's fallback consumer, or else its quads go through the emitter. */
	private void emitVanilla(class_2680 state, Supplier<class_5819> randomSupplier, RenderContext context) {
		class_1087 model = (class_1087) this;
		if (context.bakedModelConsumer() != null) { context.bakedModelConsumer().accept(model, state); return; }
		RenderMaterial material = RendererAccess.INSTANCE.getRenderer().materialFinder().find();
		for (int i = 0; i <= ModelHelper.NULL_FACE_ID; i++) {
			class_2350 face = i == ModelHelper.NULL_FACE_ID ? null : class_2350.method_10143(i);
			for (class_777 quad : model.method_4707(state, face, randomSupplier.get())) context.getEmitter().fromVanilla(quad, material, face).emit();
		}
	}
}
