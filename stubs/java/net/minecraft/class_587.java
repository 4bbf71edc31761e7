/** Stand-in for Minecraft 1.21.1's PigEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_587<T extends class_1297> extends class_4592<T> {
	public class_587(class_630 root) { super(root, "head", QUADRUPED_LEGS); }
}
