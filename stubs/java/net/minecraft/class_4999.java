/** Stand-in for Minecraft 1.21.1's StriderEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_4999 extends class_927<class_4985, class_4997<class_4985>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/strider/strider.png");

	public class_4999(class_5617.class_5618 context) { super(context, new class_4997<>(context.method_32167(class_5602.field_27664)), 0.5f); }

	@Override
	public class_2960 method_3931(class_4985 entity) { return TEXTURE; }
}
