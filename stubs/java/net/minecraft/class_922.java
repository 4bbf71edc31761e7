/** Stand-in for Minecraft 1.21.1's LivingEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
	protected M field_4737; // model
	protected final List<class_3887<T, M>> features = new ArrayList<>();

	public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
		super(context);
		this.field_4737 = model;
	}

	public final boolean method_4046(class_3887<T, M> feature) { return features.add(feature); }

	@Override
	public M method_4038() { return field_4737; }

	@Override
	public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
	}

	/** Poses the model from the entity, draws it (unless invisible) and then each feature. */
	public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		matrices.method_22903();
		method_4042(entity, matrices, tickDelta);
		float age = entity.field_6012 + tickDelta;
		float headYaw = entity.field_6241 - entity.field_6283;
		float headPitch = entity.method_36455();
		// Limb angle and distance are passed as 0, so walking limbs stay still, while the game
		// reads both from the entity's limb animator.
		field_4737.method_2816(entity, 0, 0, tickDelta);
		field_4737.method_2819(entity, 0, 0, age, headYaw, headPitch);
		if (!entity.method_5767()) {
			class_4588 buffer = vertexConsumers.getBuffer(method_24302(entity, true, false, false));
			// The overlay is always the default one, so hurt entities get no red tint, unlike the
			// game.
			field_4737.method_2828(matrices, buffer, light, class_4608.field_21444, -1);
		}
		for (class_3887<T, M> feature : features) {
			feature.method_4199(matrices, vertexConsumers, light, entity, 0, 0, tickDelta, age, headYaw, headPitch);
		}
		matrices.method_22909();
	}

	protected class_1921 method_24302(T entity, boolean showBody, boolean translucent, boolean showOutline) {
		class_2960 texture = method_3931(entity);
		return class_1921.method_23576(texture);
	}

	protected void method_4042(T entity, class_4587 matrices, float tickDelta) {
	}
}
