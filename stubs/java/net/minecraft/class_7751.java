/** Stand-in for Minecraft 1.21.1's CamelEntityModel (plain: only what this mod calls). */
package net.minecraft;

import java.util.Map;

public class class_7751<T extends class_7689> extends class_5597<T> {
	/** The vanilla camel animations; their keyframes are game art and are not here. */
	public static final class_7184 WALK = new class_7184(1.5f, true, Map.of());
	public static final class_7184 SIT = new class_7184(2.0f, false, Map.of());
	public static final class_7184 SIT_POSE = new class_7184(0.0f, true, Map.of());
	public static final class_7184 STANDUP = new class_7184(2.6f, false, Map.of());
	public static final class_7184 IDLE = new class_7184(4.0f, true, Map.of());
	public static final class_7184 DASH = new class_7184(0.5f, true, Map.of());
	private final class_630 root, head;

	public class_7751(class_630 root) {
		this.root = root;
		root.method_32086("body");
		head = root.method_32086("head");
	}

	@Override
	public class_630 method_32008() { return root; }

	/** Forwards as the game's bridge does: the specialised setupAnim has its own name. */
	@Override
	public void method_2819(T camel, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		method_45706(camel, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
	}

	/**
	 * Saddle and reins parts are never shown or hidden here, unlike the game.
	 */
	public void method_45706(T camel, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		resetTransforms();
		lookAndWalk(head, new class_630[0], limbAngle, limbDistance, headYaw, headPitch);
		this.method_48741(WALK, limbAngle, limbDistance, 2.0f, 2.5f);
		this.method_43782(camel.sittingTransitionAnimationState, SIT, animationProgress, 1.0f);
		this.method_43782(camel.sittingAnimationState, SIT_POSE, animationProgress, 1.0f);
		this.method_43782(camel.standingTransitionAnimationState, STANDUP, animationProgress, 1.0f);
		this.method_43782(camel.idleAnimationState, IDLE, animationProgress, 1.0f);
		this.method_43782(camel.dashingAnimationState, DASH, animationProgress, 1.0f);
	}
}
