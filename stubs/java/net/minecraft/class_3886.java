/** Stand-in for Minecraft 1.21.1's ZombieEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_3886 extends class_968<class_1642, class_623<class_1642>> {
	public class_3886(class_5617.class_5618 context) {
		this(context, class_5602.field_27638, class_5602.ZOMBIE_INNER_ARMOR, class_5602.ZOMBIE_OUTER_ARMOR);
	}

	public class_3886(class_5617.class_5618 context, class_5601 layer, class_5601 legsArmorLayer, class_5601 bodyArmorLayer) {
		super(context, new class_623<>(context.method_32167(layer)), new class_623<>(context.method_32167(legsArmorLayer)), new class_623<>(context.method_32167(bodyArmorLayer)));
	}
}
