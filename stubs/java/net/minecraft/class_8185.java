/** Stand-in for Minecraft 1.21.1's SnifferEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_8185<T extends class_8153> extends class_5597<T> {
	private final class_630 root, head;

	public class_8185(class_630 root) {
		this.root = root.method_32086("root");
		head = this.root.method_32086("head");
	}

	@Override
	public class_630 method_32008() { return root; }

	/** Forwards as the game's bridge does: the specialised setupAnim has its own name. */
	@Override
	public void method_2819(T sniffer, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		method_49302(sniffer, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
	}

	public void method_49302(T sniffer, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		resetTransforms();
		// Head only; the game's model also plays its animations.
		lookAndWalk(head, new class_630[0], limbAngle, limbDistance, headYaw, headPitch);
	}
}
