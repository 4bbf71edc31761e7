/** Stand-in for Minecraft 1.21.1's PolarBearEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_937 extends class_927<class_1429, class_590<class_1429>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/bear/polarbear.png");

	public class_937(class_5617.class_5618 context) { super(context, new class_590<>(context.method_32167(class_5602.field_27585)), 0.9f); }

	@Override
	public class_2960 method_3931(class_1429 entity) { return TEXTURE; }
}
