/** Stand-in for Minecraft 1.21.1's StuckObjectsFeatureRenderer (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_4507<T extends class_1309, M extends class_591<T>> extends class_3887<T, M> {
	public class_4507(class_922<T, M> renderer) { super(renderer); }

	protected abstract int method_22134(T entity);

	protected abstract void renderObject(class_4587 matrices, class_4597 vertexConsumers, int light, class_1297 entity, float directionX, float directionY, float directionZ, float tickDelta);

	/** Forwards as the game's bridge does: the specialised render has its own name. */
	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance,
			float tickDelta, float animationProgress, float headYaw, float headPitch) {
		method_22132(matrices, vertexConsumers, light, entity, limbAngle, limbDistance, tickDelta, animationProgress, headYaw, headPitch);
	}

	/** Each stuck object sits at a random point of a random cuboid of the player model. */
	public void method_22132(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance,
			float tickDelta, float animationProgress, float headYaw, float headPitch) {
		int count = method_22134(entity);
		class_5819 random = class_5819.method_43049(entity.method_5628());
		for (int i = 0; i < count; i++) {
			matrices.method_22903();
			class_630 part = method_17165().method_22697(random);
			class_630.class_628 cuboid = part.method_22700(random);
			part.method_22703(matrices);
			float x = random.method_43057(), y = random.method_43057(), z = random.method_43057();
			matrices.method_46416((cuboid.field_3645 + (cuboid.field_3648 - cuboid.field_3645) * x) / 16f,
					(cuboid.field_3644 + (cuboid.field_3647 - cuboid.field_3644) * y) / 16f,
					(cuboid.field_3643 + (cuboid.field_3646 - cuboid.field_3643) * z) / 16f);
			renderObject(matrices, vertexConsumers, light, entity, -(x * 2 - 1), -(y * 2 - 1), -(z * 2 - 1), tickDelta);
			matrices.method_22909();
		}
	}
}
