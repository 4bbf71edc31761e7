/** Stand-in for Minecraft 1.21.1's EntityModel, with Model's render folded in (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_583<T extends class_1297> {
	public float field_3447; // handSwingProgress
	public boolean riding;
	public boolean child = true;

	protected class_583() {
	}

	public abstract void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch);

	public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) {
	}

	public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color);

	public void copyStateTo(class_583<T> other) {
		other.field_3447 = field_3447;
		other.riding = riding;
		other.child = child;
	}

	/** Head look (degrees in, radians out) and the walk swing, diagonal legs in step. */
	protected static void lookAndWalk(class_630 head, class_630[] legs, float limbAngle, float limbDistance, float headYaw, float headPitch) {
		if (head != null) {
			head.field_3675 = headYaw * ((float) Math.PI / 180f);
			head.field_3654 = headPitch * ((float) Math.PI / 180f);
		}
		for (int i = 0; i < legs.length; i++) {
			float phase = (i % 2 == 0) == (i / 2 % 2 == 0) ? 0 : (float) Math.PI;
			legs[i].field_3654 = (float) Math.cos(limbAngle * 0.6662f + phase) * 1.4f * limbDistance;
		}
	}
}
