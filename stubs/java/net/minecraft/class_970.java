/** Stand-in for Minecraft 1.21.1's ArmorFeatureRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_970<T extends class_1309, M extends class_572<T>, A extends class_572<T>> extends class_3887<T, M> {
	private final A field_4830; // innerModel
	private final A field_4831; // outerModel

	public class_970(class_3883<T, M> context, A innerModel, A outerModel, class_1092 modelManager) {
		super(context);
		this.field_4830 = innerModel;
		this.field_4831 = outerModel;
	}

	/** Forwards as the game's bridge does: the specialised render has its own name. */
	@Override
	public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance,
			float tickDelta, float animationProgress, float headYaw, float headPitch) {
		method_17157(matrices, vertexConsumers, light, entity, limbAngle, limbDistance, tickDelta, animationProgress, headYaw, headPitch);
	}

	public void method_17157(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance,
			float tickDelta, float animationProgress, float headYaw, float headPitch) {
		renderArmor(matrices, vertexConsumers, entity, class_1304.field_6174, light, field_4831);
		renderArmor(matrices, vertexConsumers, entity, class_1304.field_6172, light, field_4830);
		renderArmor(matrices, vertexConsumers, entity, class_1304.field_6166, light, field_4831);
		renderArmor(matrices, vertexConsumers, entity, class_1304.field_6169, light, field_4831);
	}

	/** Any item in an armor slot is drawn on the slot's parts, with the texture named after the item. */
	private void renderArmor(class_4587 matrices, class_4597 vertexConsumers, T entity, class_1304 slot, int light, A model) {
		class_1799 stack = entity.method_6118(slot);
		// Any item that is not empty is drawn, while the game draws only armor items made for this
		// slot.
		if (stack.method_7960()) return;
		method_17165().copyBipedStateTo(model);
		method_4170(model, slot);
		class_2960 item = class_7923.field_41178.method_10221(stack.method_7909());
		// Unlike the game, the texture comes from the item's id rather than its armor material,
		// with no dye tint or glint.
		class_2960 texture = item.method_45136("textures/models/armor/" + item.method_12832() + (slot == class_1304.field_6172 ? "_layer_2" : "_layer_1") + ".png");
		renderModel(model, texture, matrices, vertexConsumers, light, -1);
	}

	protected void method_4170(A model, class_1304 slot) {
		model.method_2805(false);
		switch (slot) {
			case field_6169 -> model.field_3398.field_3665 = model.hat.field_3665 = true;
			case field_6174 -> model.field_3391.field_3665 = model.field_3401.field_3665 = model.field_27433.field_3665 = true;
			case field_6172 -> model.field_3391.field_3665 = model.field_3392.field_3665 = model.field_3397.field_3665 = true;
			case field_6166 -> model.field_3392.field_3665 = model.field_3397.field_3665 = true;
			default -> {
			}
		}
	}

	/** Trims are not drawn here. */
	private void method_48482(class_6880<?> material, class_4587 matrices, class_4597 vertexConsumers, int light, class_8053 trim, A model, boolean leggings) {
	}
}
