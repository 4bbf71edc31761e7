/** Stand-in for Minecraft 1.21.1's HorseEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_549<T extends class_1496> extends class_4592<T> {
	protected final class_630 body;

	public class_549(class_630 root) {
		super(root, "head_parts", QUADRUPED_LEGS);
		body = root.method_32086("body");
	}
}
