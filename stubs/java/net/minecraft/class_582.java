/** Stand-in for Minecraft 1.21.1's OcelotEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_582<T extends class_1297> extends class_4592<T> {
	public class_582(class_630 root) { super(root, "head", QUADRUPED_LEGS); }
}
