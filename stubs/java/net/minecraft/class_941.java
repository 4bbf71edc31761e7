/** Stand-in for Minecraft 1.21.1's SheepEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_941 extends class_927<class_1472, class_601<class_1472>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/sheep/sheep.png");

	public class_941(class_5617.class_5618 context) {
		super(context, new class_601<>(context.method_32167(class_5602.field_27593)), 0.7f);
		method_4046(new class_994(this, context.method_32170()));
	}

	@Override
	public class_2960 method_3931(class_1472 entity) { return TEXTURE; }
}
