/** Stand-in for Minecraft 1.21.1's DonkeyEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_559<T extends class_1492> extends class_549<T> {
	private final class_630 leftChest, rightChest;

	public class_559(class_630 root) {
		super(root);
		leftChest = root.method_32086("left_chest");
		rightChest = root.method_32086("right_chest");
	}
}
