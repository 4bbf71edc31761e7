/** Stand-in for Minecraft 1.21.1's DolphinEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_888 extends class_927<class_1314, class_889<class_1314>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/dolphin.png");

	public class_888(class_5617.class_5618 context) { super(context, new class_889<>(context.method_32167(class_5602.field_27549)), 0.7f); }

	@Override
	public class_2960 method_3931(class_1314 entity) { return TEXTURE; }
}
