/** Stand-in for Minecraft 1.21.1's WolfEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_969 extends class_927<class_1493, class_624<class_1493>> {
	/**
	 * One texture always; the game varies by variant and tameness.
	 */
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/wolf/wolf.png");

	public class_969(class_5617.class_5618 context) { super(context, new class_624<>(context.method_32167(class_5602.field_27636)), 0.5f); }

	@Override
	public class_2960 method_3931(class_1493 entity) { return TEXTURE; }
}
