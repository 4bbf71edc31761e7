/** Stand-in for Minecraft 1.21.1's SnifferEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_8190 extends class_927<class_8153, class_8185<class_8153>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/sniffer/sniffer.png");

	public class_8190(class_5617.class_5618 context) { super(context, new class_8185<>(context.method_32167(class_5602.field_42884)), 0.6f); }

	@Override
	public class_2960 method_3931(class_8153 entity) { return TEXTURE; }
}
