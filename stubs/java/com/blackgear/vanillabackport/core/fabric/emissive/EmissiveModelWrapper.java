/** Stand-in for VanillaBackport's EmissiveModelWrapper (plain: only what this mod calls). */
package com.blackgear.vanillabackport.core.fabric.emissive;

import java.util.function.Supplier;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

/** A model with a second, full-bright (emissive) model drawn over it. */
public class EmissiveModelWrapper extends ForwardingBakedModel {
	private final class_1087 emissiveModel;

	public EmissiveModelWrapper(class_1087 wrapped, class_1087 emissiveModel) { this.wrapped = wrapped; this.emissiveModel = emissiveModel; }

	@Override public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
		super.emitBlockQuads(blockView, state, pos, randomSupplier, context);
		if (context.bakedModelConsumer() != null) context.bakedModelConsumer().accept(emissiveModel, state);
	}

	@Override public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
		super.emitItemQuads(stack, randomSupplier, context);
		if (context.bakedModelConsumer() != null) context.bakedModelConsumer().accept(emissiveModel, null);
	}
}
