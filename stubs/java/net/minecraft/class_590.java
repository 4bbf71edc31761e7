/** Stand-in for Minecraft 1.21.1's PolarBearEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_590<T extends class_1429> extends class_4592<T> {
	public class_590(class_630 root) { super(root, "head", QUADRUPED_LEGS); }
}
