/** Stand-in for Minecraft 1.21.1's DonkeyEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_883<T extends class_1492> extends class_927<T, class_559<T>> {
	public class_883(class_5617.class_5618 context, float scale, class_5601 layer) {
		super(context, new class_559<>(context.method_32167(layer)), 0.75f * scale);
	}

	@Override
	public class_2960 method_3931(T entity) {
		return class_2960.method_60656(entity.method_5864() == class_1299.field_6057 ? "textures/entity/horse/mule.png" : "textures/entity/horse/donkey.png");
	}
}
