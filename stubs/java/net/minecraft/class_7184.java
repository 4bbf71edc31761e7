/** Stand-in for Minecraft 1.21.1's Animation (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;
import java.util.Map;

public record class_7184(float lengthInSeconds, boolean looping, Map<String, List<class_7184.Keyframe>> boneAnimations) {
	public enum Target { TRANSLATE, ROTATE, SCALE }

	/** A key of one bone channel: translations in pixels (y up), rotations in degrees, scale as a change from 1. */
	public record Keyframe(Target target, float seconds, float x, float y, float z) {
	}
}
