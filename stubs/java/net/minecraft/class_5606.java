/** Stand-in for Minecraft 1.21.1's ModelPartBuilder (plain: only what this mod calls; texture UVs are not kept). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
	private final List<class_630.class_628> cuboids = new ArrayList<>();

	public static class_5606 create() { return new class_5606(); }
	public static class_5606 method_32108() { return create(); }
	/**
	 * The arguments are ignored here, unlike the game's builder, where this offset sets the
	 * texture origin of the cuboids added after it.
	 */
	public class_5606 uv(int u, int v) { return this; }

	public class_5606 cuboid(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
		return cuboid(x, y, z, sizeX, sizeY, sizeZ, class_5605.field_27715);
	}

	public class_5606 cuboid(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 d) {
		cuboids.add(new class_630.class_628(x, y, z, sizeX, sizeY, sizeZ, d.radiusX, d.radiusY, d.radiusZ));
		return this;
	}

	public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) { return cuboid(x, y, z, sizeX, sizeY, sizeZ); }
	public class_5606 method_32098(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 d) { return cuboid(x, y, z, sizeX, sizeY, sizeZ, d); }

	List<class_630.class_628> build() { return List.copyOf(cuboids); }
}
