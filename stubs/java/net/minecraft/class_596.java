/** Stand-in for Minecraft 1.21.1's RabbitEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_596<T extends class_1463> extends class_583<T> {
	private final class_630 root, head;

	public class_596(class_630 root) {
		this.root = root;
		head = root.method_32086("head");
	}

	/** Forwards as the game's bridge does: the specialised prepareMobModel has its own name. */
	@Override
	public void method_2816(T rabbit, float limbAngle, float limbDistance, float tickDelta) { method_17115(rabbit, limbAngle, limbDistance, tickDelta); }

	/**
	 * Empty; the game stores the rabbit's jump progress here to pose the legs.
	 */
	public void method_17115(T rabbit, float limbAngle, float limbDistance, float tickDelta) {
	}

	/** Forwards as the game's bridge does: the specialised setupAnim has its own name. */
	@Override
	public void method_2819(T rabbit, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		method_17117(rabbit, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
	}

	public void method_17117(T rabbit, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		lookAndWalk(head, new class_630[0], limbAngle, limbDistance, headYaw, headPitch);
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
		root.method_22699(matrices, vertices, light, overlay, color);
	}
}
