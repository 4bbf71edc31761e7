/** Stand-in for Minecraft 1.21.1's AxolotlEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_5772<T extends class_5762> extends class_4592<T> {
	public class_5772(class_630 root) { super(root, "head", QUADRUPED_LEGS); }
}
