/** Stand-in for Minecraft 1.21.1's DrownedOverlayFeatureRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_980<T extends class_1551> extends class_3887<T, class_564<T>> {
	private static final class_2960 SKIN = class_2960.method_60656("textures/entity/zombie/drowned_outer_layer.png");
	private final class_564<T> field_4855; // model

	public class_980(class_3883<T, class_564<T>> context, class_5599 loader) {
		super(context);
		this.field_4855 = new class_564<>(loader.method_32072(class_5602.field_27557));
	}

	/** Forwards as the game's bridge does: the specialised render has its own name. */
	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance,
			float tickDelta, float animationProgress, float headYaw, float headPitch) {
		method_4182(matrices, vertexConsumers, light, entity, limbAngle, limbDistance, tickDelta, animationProgress, headYaw, headPitch);
	}

	public void method_4182(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance,
			float tickDelta, float animationProgress, float headYaw, float headPitch) {
		method_23196(method_17165(), field_4855, SKIN, matrices, vertexConsumers, light, entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch, tickDelta, -1);
	}
}
