/** Stand-in for Minecraft 1.21.1's LlamaEntityModel (plain: only what this mod calls). */
package net.minecraft;

import java.util.stream.Stream;

public class class_578<T extends class_1492> extends class_583<T> {
	private final class_630 root, head, rightChest, leftChest;
	private final class_630[] legs;

	public class_578(class_630 root) {
		this.root = root;
		head = root.method_32086("head");
		rightChest = root.method_32086("right_chest");
		leftChest = root.method_32086("left_chest");
		legs = Stream.of(class_4592.QUADRUPED_LEGS).map(root::method_32086).toArray(class_630[]::new);
	}

	@Override
	public void method_2819(T llama, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		// The chests are not hidden here, unlike the game, which shows them only on an adult llama
		// that carries a chest.
		lookAndWalk(head, legs, limbAngle, limbDistance, headYaw, headPitch);
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
		root.method_22699(matrices, vertices, light, overlay, color);
	}
}
