/** Stand-in for Minecraft 1.21.1's FoxEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_4041<T extends class_4019> extends class_4592<T> {
	public class_4041(class_630 root) { super(root, "head", QUADRUPED_LEGS); }

	/** Forwards as the game's bridge does: the specialised prepareMobModel has its own name. */
	@Override
	public void method_2816(T fox, float limbAngle, float limbDistance, float tickDelta) { method_18330(fox, limbAngle, limbDistance, tickDelta); }

	public void method_18330(T fox, float limbAngle, float limbDistance, float tickDelta) {
		super.method_2816(fox, limbAngle, limbDistance, tickDelta);
	}

	/** Forwards as the game's bridge does: the specialised setupAnim has its own name. */
	@Override
	public void method_2819(T fox, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		method_18332(fox, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
	}

	public void method_18332(T fox, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		super.method_2819(fox, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
	}
}
