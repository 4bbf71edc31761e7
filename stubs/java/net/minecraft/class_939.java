/** Stand-in for Minecraft 1.21.1's RabbitEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_939 extends class_927<class_1463, class_596<class_1463>> {
	/**
	 * Always brown; the game picks by rabbit type.
	 */
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/rabbit/brown.png");

	public class_939(class_5617.class_5618 context) { super(context, new class_596<>(context.method_32167(class_5602.field_27590)), 0.3f); }

	@Override
	public class_2960 method_3931(class_1463 entity) { return TEXTURE; }
}
