/** Stand-in for Minecraft 1.21.1's ArmadilloEntityModel (plain: only what this mod calls). */
package net.minecraft;

import java.util.Map;

public class class_9082 extends class_5597<class_9069> {
	/** The vanilla armadillo animations; their keyframes are game art and are not here. */
	public static final class_7184 WALK = new class_7184(1.45f, true, Map.of());
	public static final class_7184 ROLL_OUT = new class_7184(0.5f, false, Map.of());
	public static final class_7184 ROLL_UP = new class_7184(0.5f, false, Map.of());
	public static final class_7184 PEEK = new class_7184(1.0f, false, Map.of());
	private final class_630 root, head;

	public class_9082(class_630 root) {
		this.root = root;
		root.method_32086("body");
		head = root.method_32086("head");
	}

	@Override
	public class_630 method_32008() { return root; }

	/** Forwards as the game's bridge does: the specialised setupAnim has its own name. */
	@Override
	public void method_2819(class_9069 armadillo, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		method_55817(armadillo, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
	}

	public void method_55817(class_9069 armadillo, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		resetTransforms();
		lookAndWalk(head, new class_630[0], limbAngle, limbDistance, headYaw, headPitch);
		this.method_48741(WALK, limbAngle, limbDistance, 16.5f, 2.5f);
		this.method_43782(armadillo.rollOutAnimationState, ROLL_OUT, animationProgress, 1.0f);
		this.method_43782(armadillo.rollUpAnimationState, ROLL_UP, animationProgress, 1.0f);
		this.method_43782(armadillo.peekAnimationState, PEEK, animationProgress, 1.0f);
	}
}
