/** Stand-in for Fabric API's ForwardingBakedModel (plain: only what this mod calls). */
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;

/** A model that hands everything to the model it wraps. */
public abstract class ForwardingBakedModel implements class_1087, FabricBakedModel {
	protected class_1087 wrapped;

	public class_1087 getWrappedModel() { return wrapped; }

	@Override public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) { return wrapped.method_4707(state, face, random); }
	/**
	 * Always false here, unlike Fabric API, which returns the wrapped model's own isVanillaAdapter
	 * answer.
	 */
	@Override public boolean isVanillaAdapter() { return false; }

	@Override public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
		wrapped.emitBlockQuads(blockView, state, pos, randomSupplier, context);
	}

	@Override public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
		wrapped.emitItemQuads(stack, randomSupplier, context);
	}
}
