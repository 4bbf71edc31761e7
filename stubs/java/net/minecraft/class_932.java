/** Stand-in for Minecraft 1.21.1's PigEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_932 extends class_927<class_1452, class_587<class_1452>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/pig/pig.png");

	/**
	 * No saddle layer, unlike the game's renderer.
	 */
	public class_932(class_5617.class_5618 context) { super(context, new class_587<>(context.method_32167(class_5602.field_27621)), 0.7f); }

	@Override
	public class_2960 method_3931(class_1452 entity) { return TEXTURE; }
}
