/** Stand-in for Minecraft 1.21.1's EntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_897<T extends class_1297> {
	protected float field_4673; // shadowRadius

	protected class_897(class_5617.class_5618 context) {
	}

	public abstract class_2960 method_3931(T entity);

	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
	}

	// Declared on the erased type, as the game's bridges are: the mod's renderers override these with erased parameters.
	protected float method_55831(class_1297 entity) { return field_4673; }

	protected boolean method_3921(class_1297 entity) { return false; }
}
