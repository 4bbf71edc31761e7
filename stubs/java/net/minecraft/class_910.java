/** Stand-in for Minecraft 1.21.1's HorseEntityRenderer (plain: only what this mod calls; one coat, no markings). */
package net.minecraft;

public class class_910 extends class_927<class_1496, class_549<class_1496>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/horse/horse_white.png");

	public class_910(class_5617.class_5618 context) { super(context, new class_549<>(context.method_32167(class_5602.field_27602)), 0.75f); }

	@Override
	public class_2960 method_3931(class_1496 entity) { return TEXTURE; }
}
