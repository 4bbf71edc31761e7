/** Stand-in for Minecraft 1.21.1's ZombieBaseEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_968<T extends class_1642, M extends class_623<T>> extends class_927<T, M> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/zombie/zombie.png");

	protected class_968(class_5617.class_5618 context, M model, M legsArmorModel, M bodyArmorModel) {
		super(context, model, 0.5f);
		// Only armor; the game adds held-item and head layers too.
		method_4046(new class_970<>(this, legsArmorModel, bodyArmorModel, context.getModelManager()));
	}

	public class_2960 method_4163(class_1642 entity) { return TEXTURE; }

	@Override
	public class_2960 method_3931(T entity) { return method_4163(entity); }
}
