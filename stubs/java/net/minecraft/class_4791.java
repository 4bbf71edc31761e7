/** Stand-in for Minecraft 1.21.1's HoglinEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_4791<T extends class_1308> extends class_4592<T> {
	public class_4791(class_630 root) { super(root, "head", QUADRUPED_LEGS); }
}
