/** Stand-in for Minecraft 1.21.1's CowEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_560<T extends class_1297> extends class_4592<T> {
	public class_560(class_630 root) { super(root, "head", QUADRUPED_LEGS); }
}
