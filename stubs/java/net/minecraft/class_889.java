/** Stand-in for Minecraft 1.21.1's DolphinEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_889<T extends class_1297> extends class_5597<T> {
	private final class_630 root, head;
	private final class_630[] legs;

	public class_889(class_630 root) {
		this.root = root;
		head = root.method_32086("body");
		legs = new class_630[] {};
	}

	@Override
	public class_630 method_32008() { return root; }

	/**
	 * Unlike the game's model, no tail or fluke swing is posed.
	 */
	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		resetTransforms();
		lookAndWalk(head, legs, limbAngle, limbDistance, headYaw, headPitch);
	}
}
