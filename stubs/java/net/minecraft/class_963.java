/** Stand-in for Minecraft 1.21.1's VillagerEntityRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_963 extends class_927<class_1296, class_620<class_1296>> {
	private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/villager/villager.png");

	/**
	 * No clothing, head or held-item layers, unlike the game.
	 */
	public class_963(class_5617.class_5618 context) { super(context, new class_620<>(context.method_32167(class_5602.field_27675)), 0.5f); }

	@Override
	public class_2960 method_3931(class_1296 entity) { return TEXTURE; }
}
