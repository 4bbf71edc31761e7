/** Stand-in for Minecraft 1.21.1's CatEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_929 extends class_927<class_1451, class_3680<class_1451>> {
	/**
	 * Always tabby; the game draws each cat's variant.
	 */
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/cat/tabby.png");

	public class_929(class_5617.class_5618 context) {
		super(context, new class_3680<>(context.method_32167(class_5602.field_27686)), 0.4f);
		method_4046(new class_3684(this, context.method_32170()));
	}

	@Override
	public class_2960 method_3931(class_1451 entity) { return TEXTURE; }
}
