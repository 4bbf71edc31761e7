/** Stand-in for Minecraft 1.21.1's StuckStingersFeatureRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_4506<T extends class_1309, M extends class_591<T>> extends class_4507<T, M> {
	public class_4506(class_922<T, M> renderer) { super(renderer); }

	@Override
	protected int method_22134(T entity) { return entity.getStingerCount(); }

	/** The vanilla stinger is not drawn here. */
	@Override
	protected void renderObject(class_4587 matrices, class_4597 vertexConsumers, int light, class_1297 entity, float directionX, float directionY, float directionZ, float tickDelta) {
	}
}
