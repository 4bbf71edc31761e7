/** Stand-in for Minecraft 1.21.1's OcelotEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_3683 extends class_927<class_1429, class_582<class_1429>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/cat/ocelot.png");

	public class_3683(class_5617.class_5618 context) { super(context, new class_582<>(context.method_32167(class_5602.field_27617)), 0.4f); }

	@Override
	public class_2960 method_3931(class_1429 entity) { return TEXTURE; }
}
