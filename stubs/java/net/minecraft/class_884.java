/** Stand-in for Minecraft 1.21.1's CowEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_884 extends class_927<class_1429, class_560<class_1429>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/cow/cow.png");

	public class_884(class_5617.class_5618 context) { super(context, new class_560<>(context.method_32167(class_5602.field_27698)), 0.7f); }

	@Override
	public class_2960 method_3931(class_1429 entity) { return TEXTURE; }
}
