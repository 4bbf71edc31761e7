/** Stand-in for Minecraft 1.21.1's WolfEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_624<T extends class_1493> extends class_4592<T> {
	public class_624(class_630 root) { super(root, "head", QUADRUPED_LEGS); }
}
