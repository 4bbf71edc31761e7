/** Stand-in for Minecraft 1.21.1's ZombieHorseEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_961 extends class_927<class_1496, class_549<class_1496>> {
	public class_961(class_5617.class_5618 context, class_5601 layer) { super(context, new class_549<>(context.method_32167(layer)), 0.75f); }

	@Override
	public class_2960 method_3931(class_1496 entity) {
		return class_2960.method_60656(entity.method_5864() == class_1299.field_6075 ? "textures/entity/horse/horse_skeleton.png" : "textures/entity/horse/horse_zombie.png");
	}
}
