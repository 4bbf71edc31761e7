/** Stand-in for Minecraft 1.21.1's Transformation (plain: only what this mod calls). */
package net.minecraft;

import org.joml.Vector3f;

/** One channel of a bone: what it changes and its keyframes in time order. */
public record class_7179(class_7179.class_7182 comp_595, class_7186... comp_596) {
	public interface class_7182 {
		void apply(class_630 part, Vector3f value);
	}

	public static class class_7183 {
		public static final class_7182 field_37886 = (part, v) -> { part.field_3657 += v.x; part.field_3656 += v.y; part.field_3655 += v.z; }; // TRANSLATE
		public static final class_7182 field_37887 = (part, v) -> { part.field_3654 += v.x; part.field_3675 += v.y; part.field_3674 += v.z; }; // ROTATE
	}

	public interface class_7180 {
		Vector3f apply(Vector3f dest, float delta, class_7186[] keyframes, int start, int end, float scale);
	}

	public static class class_7181 {
		public static final class_7180 field_37884 = (dest, delta, keys, start, end, scale) -> keys[start].comp_601().lerp(keys[end].comp_601(), delta, dest).mul(scale); // LINEAR
	}
}
