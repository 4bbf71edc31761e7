/** Stand-in for Minecraft 1.21.1's ZoglinEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_5144 extends class_927<class_1588, class_4791<class_1588>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/hoglin/zoglin.png");

	public class_5144(class_5617.class_5618 context) { super(context, new class_4791<>(context.method_32167(class_5602.field_27637)), 0.7f); }

	@Override
	public class_2960 method_3931(class_1588 entity) { return TEXTURE; }
}
