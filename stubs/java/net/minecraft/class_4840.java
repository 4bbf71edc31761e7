/** Stand-in for Minecraft 1.21.1's PiglinEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_4840<T extends class_1308> extends class_591<T> {
	public class_4840(class_630 root) { super(root, false); }
}
