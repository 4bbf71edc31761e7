/** Stand-in for Minecraft 1.21.1's SheepWoolEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_598<T extends class_1472> extends class_4592<T> {
	public class_598(class_630 root) { super(root, "head", QUADRUPED_LEGS); }
}
