/** Stand-in for Minecraft 1.21.1's GoatEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_6256 extends class_927<class_1429, class_6227<class_1429>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/goat/goat.png");

	public class_6256(class_5617.class_5618 context) { super(context, new class_6227<>(context.method_32167(class_5602.field_32581)), 0.7f); }

	@Override
	public class_2960 method_3931(class_1429 entity) { return TEXTURE; }
}
