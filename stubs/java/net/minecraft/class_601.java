/** Stand-in for Minecraft 1.21.1's SheepEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_601<T extends class_1472> extends class_4592<T> {
	public class_601(class_630 root) { super(root, "head", QUADRUPED_LEGS); }
}
