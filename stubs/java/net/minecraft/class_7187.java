/** Stand-in for Minecraft 1.21.1's AnimationHelper (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;
import java.util.Map;
import org.joml.Vector3f;

public final class class_7187 {
	private class_7187() {
	}

	/** Each channel takes its value between the keys around the time (held before the first and after the last key). */
	public static void method_41827(class_5597<?> model, class_7184 animation, long runningTime, float scale, Vector3f temp) {
		float time = runningTime / 1000f;
		// A zero length skips the wrap here; Minecraft's modulo by zero gives NaN.
		if (animation.comp_598() && animation.comp_597() > 0) time %= animation.comp_597();
		for (Map.Entry<String, List<class_7179>> bone : animation.comp_599().entrySet()) {
			class_630 part = model.findPart(bone.getKey());
			if (part == null) continue;
			for (class_7179 channel : bone.getValue()) {
				class_7186[] keys = channel.comp_596();
				int next = 0;
				while (next < keys.length && keys[next].comp_600() <= time) next++;
				int start = Math.max(next - 1, 0);
				next = Math.min(next, keys.length - 1);
				float delta = next == start ? 0 : (time - keys[start].comp_600()) / (keys[next].comp_600() - keys[start].comp_600());
				channel.comp_595().apply(part, keys[next].comp_602().apply(temp, delta, keys, start, next, scale));
			}
		}
	}

	/** Pixels with y up, as the model's y points down. */
	public static Vector3f method_41823(float x, float y, float z) { return new Vector3f(x, -y, z); }

	/** Degrees to radians. */
	public static Vector3f method_41829(float x, float y, float z) { return new Vector3f(x, y, z).mul((float) Math.PI / 180f); }
}
