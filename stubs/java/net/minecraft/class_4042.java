/** Stand-in for Minecraft 1.21.1's FoxEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_4042 extends class_927<class_4019, class_4041<class_4019>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/fox/fox.png");

	public class_4042(class_5617.class_5618 context) { super(context, new class_4041<>(context.method_32167(class_5602.field_27566)), 0.4f); }

	@Override
	public class_2960 method_3931(class_4019 entity) { return TEXTURE; }
}
