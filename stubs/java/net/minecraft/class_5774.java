/** Stand-in for Minecraft 1.21.1's AxolotlEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_5774 extends class_927<class_5762, class_5772<class_5762>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/axolotl/axolotl_lucy.png");

	public class_5774(class_5617.class_5618 context) { super(context, new class_5772<>(context.method_32167(class_5602.field_28383)), 0.5f); }

	/**
	 * Always one texture; the game picks it by variant.
	 */
	@Override
	public class_2960 method_3931(class_5762 entity) { return TEXTURE; }
}
