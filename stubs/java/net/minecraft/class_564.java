/** Stand-in for Minecraft 1.21.1's DrownedEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_564<T extends class_1642> extends class_623<T> {
	public class_564(class_630 root) { super(root); }
}
