/** Stand-in for Minecraft 1.21.1's Dilation (plain: only what this mod calls). */
package net.minecraft;

public class class_5605 {
	public static final class_5605 field_27715 = new class_5605(0); // NONE
	final float radiusX, radiusY, radiusZ;

	public class_5605(float radius) { this(radius, radius, radius); }
	public class_5605(float radiusX, float radiusY, float radiusZ) { this.radiusX = radiusX; this.radiusY = radiusY; this.radiusZ = radiusZ; }

	public class_5605 add(float r) { return new class_5605(radiusX + r, radiusY + r, radiusZ + r); }
}
