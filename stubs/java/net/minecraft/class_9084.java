/** Stand-in for Minecraft 1.21.1's ArmadilloEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_9084 extends class_927<class_9069, class_9082> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/armadillo.png");

	public class_9084(class_5617.class_5618 context) { super(context, new class_9082(context.method_32167(class_5602.field_47876)), 0.4f); }

	@Override
	public class_2960 method_3931(class_9069 entity) { return TEXTURE; }
}
