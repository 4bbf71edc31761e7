/** Stand-in for Minecraft 1.21.1's ChickenEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_558<T extends class_1297> extends class_4592<T> {
	public class_558(class_630 root) { super(root, "head", "right_leg", "left_leg"); }
}
