/** Stand-in for Minecraft 1.21.1's SheepWoolFeatureRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_994 extends class_3887<class_1472, class_601<class_1472>> {
	private static final class_2960 SKIN = class_2960.method_60656("textures/entity/sheep/sheep_fur.png");
	private final class_598<class_1472> field_4891; // model

	public class_994(class_3883<class_1472, class_601<class_1472>> context, class_5599 loader) {
		super(context);
		this.field_4891 = new class_598<>(loader.method_32072(class_5602.field_27594));
	}

	/** Forwards as the game's bridge does: the specialised render has its own name. */
	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_1472 sheep, float limbAngle, float limbDistance,
			float tickDelta, float animationProgress, float headYaw, float headPitch) {
		method_4198(matrices, vertexConsumers, light, sheep, limbAngle, limbDistance, tickDelta, animationProgress, headYaw, headPitch);
	}

	public void method_4198(class_4587 matrices, class_4597 vertexConsumers, int light, class_1472 sheep, float limbAngle, float limbDistance,
			float tickDelta, float animationProgress, float headYaw, float headPitch) {
		// Wool is always drawn and never tinted, while the game skips sheared or invisible sheep
		// and tints by wool color.
		method_23196(method_17165(), field_4891, SKIN, matrices, vertexConsumers, light, sheep, limbAngle, limbDistance, animationProgress, headYaw, headPitch, tickDelta, -1);
	}
}
