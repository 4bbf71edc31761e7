/** Stand-in for Minecraft 1.21.1's SinglePartEntityModel (plain: only what this mod calls). */
package net.minecraft;

import org.joml.Vector3f;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
	private static final Vector3f TEMP = new Vector3f();

	public abstract class_630 method_32008();

	/** "root" is the part itself; any other name is looked up among its descendants. */
	public class_630 findPart(String name) {
		// A name that is not found gives null here, while the game's lookup returns an empty
		// Optional.
		if (name.equals("root")) return method_32008();
		for (class_630 part : method_32008().traverse()) {
			class_630 child = part.field_3661.get(name);
			if (child != null) return child;
		}
		return null;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
		method_32008().method_22699(matrices, vertices, light, overlay, color);
	}

	protected void resetTransforms() {
		method_32008().traverse().forEach(class_630::method_41923);
	}

	protected void method_43782(class_7094 state, class_7184 animation, float animationProgress, float speedMultiplier) {
		state.update(animationProgress, speedMultiplier);
		if (state.isRunning()) class_7187.method_41827(this, animation, state.getTimeRunning(), 1.0f, TEMP);
	}

	protected void method_48741(class_7184 animation, float limbAngle, float limbDistance, float speedMultiplier, float scale) {
		long time = (long) (limbAngle * 50.0f * speedMultiplier);
		class_7187.method_41827(this, animation, time, Math.min(limbDistance * scale, 1.0f), TEMP);
	}
}
