/** Stand-in for Minecraft 1.21.1's CatCollarFeatureRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_3684 extends class_3887<class_1451, class_3680<class_1451>> {
	private static final class_2960 SKIN = class_2960.method_60656("textures/entity/cat/cat_collar.png");
	private final class_3680<class_1451> field_16261; // model

	public class_3684(class_3883<class_1451, class_3680<class_1451>> context, class_5599 loader) {
		super(context);
		this.field_16261 = new class_3680<>(loader.method_32072(class_5602.field_27687));
	}

	/** Forwards as the game's bridge does: the specialised render has its own name. */
	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_1451 cat, float limbAngle, float limbDistance,
			float tickDelta, float animationProgress, float headYaw, float headPitch) {
		method_16047(matrices, vertexConsumers, light, cat, limbAngle, limbDistance, tickDelta, animationProgress, headYaw, headPitch);
	}

	public void method_16047(class_4587 matrices, class_4597 vertexConsumers, int light, class_1451 cat, float limbAngle, float limbDistance,
			float tickDelta, float animationProgress, float headYaw, float headPitch) {
		// Draws the collar on every cat with colour -1 (no tint), while the game skips untamed
		// cats and tints by collar colour.
		method_23196(method_17165(), field_16261, SKIN, matrices, vertexConsumers, light, cat, limbAngle, limbDistance, animationProgress, headYaw, headPitch, tickDelta, -1);
	}
}
