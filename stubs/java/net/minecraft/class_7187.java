/** Stand-in for Minecraft 1.21.1's AnimationHelper (plain: only what this mod calls). Keys are interpolated linearly. */
package net.minecraft;

import java.util.List;
import java.util.Map;
import org.joml.Vector3f;

public final class class_7187 {
	private class_7187() {
	}

	public static void method_41827(class_5597<?> model, class_7184 animation, long runningTime, float scale, Vector3f temp) {
		float time = runningTime / 1000f;
		if (animation.looping() && animation.lengthInSeconds() > 0) time %= animation.lengthInSeconds();
		for (Map.Entry<String, List<class_7184.Keyframe>> bone : animation.boneAnimations().entrySet()) {
			class_630 part = model.findPart(bone.getKey());
			if (part == null) continue;
			for (class_7184.Target target : class_7184.Target.values()) {
				if (!sample(bone.getValue(), target, time, temp)) continue;
				temp.mul(scale);
				switch (target) {
					case TRANSLATE -> { part.field_3657 += temp.x; part.field_3656 -= temp.y; part.field_3655 += temp.z; }
					case ROTATE -> {
						float rad = (float) Math.PI / 180f;
						part.field_3654 += temp.x * rad; part.field_3675 += temp.y * rad; part.field_3674 += temp.z * rad;
					}
					case SCALE -> { part.xScale += temp.x; part.yScale += temp.y; part.zScale += temp.z; }
				}
			}
		}
	}

	/** The channel's value at the time (held before the first and after the last key); false if it has no keys. */
	private static boolean sample(List<class_7184.Keyframe> keys, class_7184.Target target, float time, Vector3f out) {
		class_7184.Keyframe before = null, after = null;
		for (class_7184.Keyframe key : keys) {
			if (key.target() != target) continue;
			if (key.seconds() <= time) before = key;
			else if (after == null) after = key;
		}
		if (before == null) before = after;
		if (before == null) return false;
		if (after == null || after == before) { out.set(before.x(), before.y(), before.z()); return true; }
		float t = (time - before.seconds()) / (after.seconds() - before.seconds());
		out.set(before.x() + (after.x() - before.x()) * t, before.y() + (after.y() - before.y()) * t, before.z() + (after.z() - before.z()) * t);
		return true;
	}
}
