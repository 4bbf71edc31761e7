/** Stand-in for Minecraft 1.21.1's ModelPart (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Holds a model part's pose and child tree, as the game's ModelPart does, but rendering here only
 * reports cuboid corners, with no faces, texture coordinates, normals or colour.
 */
public final class class_630 {
	public float field_3657, field_3656, field_3655; // pivot x, y, z
	public float field_3654, field_3675, field_3674; // pitch, yaw, roll
	public float xScale = 1, yScale = 1, zScale = 1;
	public boolean field_3665 = true; // visible
	public boolean field_38456; // hidden: own cuboids skipped, children drawn
	public final Map<String, class_630> field_3661; // children
	private final List<class_628> cuboids;
	private class_5603 defaultTransform = class_5603.NONE;

	public class_630(List<class_628> cuboids, Map<String, class_630> children) {
		this.cuboids = cuboids;
		this.field_3661 = children;
	}

	public class_630 method_32086(String name) {
		class_630 child = field_3661.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public class_5603 method_41921() { return defaultTransform; }
	public void method_41918(class_5603 transform) { defaultTransform = transform; }
	public void method_41923() { method_32085(defaultTransform); xScale = yScale = zScale = 1; }

	public void method_32085(class_5603 t) {
		field_3657 = t.field_27702; field_3656 = t.field_27703; field_3655 = t.field_27704;
		field_3654 = t.field_27705; field_3675 = t.field_27706; field_3674 = t.field_27707;
	}

	public void copyTransform(class_630 from) {
		field_3657 = from.field_3657; field_3656 = from.field_3656; field_3655 = from.field_3655;
		field_3654 = from.field_3654; field_3675 = from.field_3675; field_3674 = from.field_3674;
		xScale = from.xScale; yScale = from.yScale; zScale = from.zScale;
	}

	public boolean isEmpty() { return cuboids.isEmpty(); }

	/** This part and all its descendants, parents first. */
	public List<class_630> traverse() {
		List<class_630> out = new ArrayList<>(List.of(this));
		for (class_630 child : field_3661.values()) out.addAll(child.traverse());
		return out;
	}

	public class_628 method_22700(class_5819 random) { return cuboids.get(random.method_43048(cuboids.size())); }

	public void method_22703(class_4587 matrices) {
		matrices.method_46416(field_3657 / 16f, field_3656 / 16f, field_3655 / 16f);
		if (field_3654 != 0 || field_3675 != 0 || field_3674 != 0) matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
		if (xScale != 1 || yScale != 1 || zScale != 1) matrices.method_22905(xScale, yScale, zScale);
	}

	public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
		method_22699(matrices, vertices, light, overlay, -1);
	}

	/** Emits each visible cuboid's eight corners (in block units) to the consumer; draws nothing. */
	public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
		if (!field_3665 || (cuboids.isEmpty() && field_3661.isEmpty())) return;
		matrices.method_22903();
		method_22703(matrices);
		if (!field_38456) {
			Matrix4f pose = matrices.method_23760().method_23761();
			for (class_628 cuboid : cuboids) cuboid.emit(pose, vertices);
		}
		// light, overlay and color are only passed down to the children and never reach a vertex,
		// whereas the game writes them into every vertex it emits.
		for (class_630 child : field_3661.values()) child.method_22699(matrices, vertices, light, overlay, color);
		matrices.method_22909();
	}

	/** A box in pixels; min/max are the undilated bounds, the dilation only grows the emitted corners. */
	public static class class_628 {
		public final float field_3645, field_3644, field_3643; // minX, minY, minZ
		public final float field_3648, field_3647, field_3646; // maxX, maxY, maxZ
		private final float growX, growY, growZ;

		public class_628(float x, float y, float z, float sizeX, float sizeY, float sizeZ, float growX, float growY, float growZ) {
			field_3645 = x; field_3644 = y; field_3643 = z;
			field_3648 = x + sizeX; field_3647 = y + sizeY; field_3646 = z + sizeZ;
			this.growX = growX; this.growY = growY; this.growZ = growZ;
		}

		void emit(Matrix4f pose, class_4588 vertices) {
			// Corner i takes max x when bit 0 is set, max y for bit 1 and max z for bit 2, so i =
			// 6 is (min x, max y, max z); the game instead emits four textured vertices per face.
			for (int i = 0; i < 8; i++) {
				float x = (i & 1) == 0 ? field_3645 - growX : field_3648 + growX;
				float y = (i & 2) == 0 ? field_3644 - growY : field_3647 + growY;
				float z = (i & 4) == 0 ? field_3643 - growZ : field_3646 + growZ;
				vertices.method_22918(pose, x / 16f, y / 16f, z / 16f);
			}
		}
	}
}
