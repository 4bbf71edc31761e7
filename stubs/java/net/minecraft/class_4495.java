/** Stand-in for Minecraft 1.21.1's BeeEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_4495<T extends class_1429> extends class_4592<T> {
	private final class_630 bone;

	public class_4495(class_630 root) {
		super(root, null);
		bone = root.method_32086("bone");
	}
}
