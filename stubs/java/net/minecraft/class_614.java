/** Stand-in for Minecraft 1.21.1's TurtleEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_614<T extends class_1429> extends class_4592<T> {
	public class_614(class_630 root) { super(root, "head", QUADRUPED_LEGS); }
}
