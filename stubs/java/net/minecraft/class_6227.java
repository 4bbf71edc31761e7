/** Stand-in for Minecraft 1.21.1's GoatEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_6227<T extends class_1429> extends class_4592<T> {
	public class_6227(class_630 root) { super(root, "head", QUADRUPED_LEGS); }
}
