/** Stand-in for Minecraft 1.21.1's PiglinEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_4842 extends class_927<class_1308, class_4840<class_1308>> {
	private final class_2960 texture;

	public class_4842(class_5617.class_5618 context, class_5601 mainLayer, class_5601 innerArmorLayer, class_5601 outerArmorLayer, boolean zombified) {
		super(context, new class_4840<>(context.method_32167(mainLayer)), 0.5f);
		// Picks the texture by the zombified flag, while PiglinEntityRenderer picks it by entity
		// type, so a piglin brute gets piglin.png here.
		texture = class_2960.method_60656(zombified ? "textures/entity/piglin/zombified_piglin.png" : "textures/entity/piglin/piglin.png");
		method_4046(new class_970<class_1308, class_4840<class_1308>, class_572<class_1308>>(this, new class_572<>(context.method_32167(innerArmorLayer)),
				new class_572<>(context.method_32167(outerArmorLayer)), context.getModelManager()));
	}

	@Override
	public class_2960 method_3931(class_1308 entity) { return texture; }
}
