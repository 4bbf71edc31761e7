/** Stand-in for Minecraft 1.21.1's AnimalModel (plain: only what this mod calls). */
package net.minecraft;

import java.util.Arrays;

public abstract class class_4592<E extends class_1297> extends class_583<E> {
	protected static final String[] QUADRUPED_LEGS = {"right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"};
	protected final class_630 root;
	protected final class_630 head;
	protected final class_630[] legs;

	/** Reads the head (null for none) and the legs (right hind, left hind, right front, left front) by name. */
	protected class_4592(class_630 root, String head, String... legs) {
		this.root = root;
		this.head = head == null ? null : root.method_32086(head);
		this.legs = Arrays.stream(legs).map(root::method_32086).toArray(class_630[]::new);
	}

	@Override
	public void method_2819(E entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		lookAndWalk(head, legs, limbAngle, limbDistance, headYaw, headPitch);
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
		root.method_22699(matrices, vertices, light, overlay, color);
	}
}
