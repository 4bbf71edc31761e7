/** Stand-in for Minecraft 1.21.1's CatEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_3680<T extends class_1451> extends class_582<T> {
	public class_3680(class_630 root) { super(root); }
}
