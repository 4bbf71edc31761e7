/** Stand-in for Minecraft 1.21.1's ZombieVillagerEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_971 extends class_927<class_1642, class_619<class_1642>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/zombie_villager/zombie_villager.png");

	/**
	 * No clothing layer; the game draws type and profession.
	 */
	public class_971(class_5617.class_5618 context) { super(context, new class_619<>(context.method_32167(class_5602.field_27644)), 0.5f); }

	@Override
	public class_2960 method_3931(class_1642 entity) { return TEXTURE; }
}
