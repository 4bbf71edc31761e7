/** Stand-in for Minecraft 1.21.1's DrownedEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

/**
 * Unlike the game's renderer, this one adds no swimming tilt.
 */
public class class_890 extends class_968<class_1551, class_564<class_1551>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/zombie/drowned.png");

	public class_890(class_5617.class_5618 context) {
		super(context, new class_564<>(context.method_32167(class_5602.field_27554)), new class_564<>(context.method_32167(class_5602.field_27555)),
				new class_564<>(context.method_32167(class_5602.field_27556)));
		method_4046(new class_980<>(this, context.method_32170()));
	}

	@Override
	public class_2960 method_4163(class_1642 entity) { return TEXTURE; }
}
