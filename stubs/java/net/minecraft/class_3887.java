/** Stand-in for Minecraft 1.21.1's FeatureRenderer (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_3887<T extends class_1297, M extends class_583<T>> {
	private final class_3883<T, M> context;

	public class_3887(class_3883<T, M> context) { this.context = context; }

	public M method_17165() { return context.method_4038(); }

	public abstract void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance,
			float tickDelta, float animationProgress, float headYaw, float headPitch);

	/** Poses the feature model like the context model and draws it, unless the entity is invisible. */
	protected static <T extends class_1309> void method_23196(class_583<T> contextModel, class_583<T> model, class_2960 texture, class_4587 matrices,
			class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float age, float headYaw, float headPitch,
			float tickDelta, int color) {
		if (entity.method_5767()) return;
		contextModel.copyStateTo(model);
		model.method_2816(entity, limbAngle, limbDistance, tickDelta);
		model.method_2819(entity, limbAngle, limbDistance, age, headYaw, headPitch);
		renderModel(model, texture, matrices, vertexConsumers, light, color);
	}

	/**
	 * The overlay is a fixed value here, while the game's renderModel takes the entity and derives
	 * the overlay from it, so hurt flashes show.
	 */
	protected static void renderModel(class_583<?> model, class_2960 texture, class_4587 matrices, class_4597 vertexConsumers, int light, int color) {
		model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_23576(texture)), light, class_4608.field_21444, color);
	}
}
