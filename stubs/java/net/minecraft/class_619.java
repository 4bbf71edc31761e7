/** Stand-in for Minecraft 1.21.1's ZombieVillagerEntityModel (plain: only what this mod calls). */
package net.minecraft;

public class class_619<T extends class_1642> extends class_572<T> {
	public class_619(class_630 root) { super(root); }
}
