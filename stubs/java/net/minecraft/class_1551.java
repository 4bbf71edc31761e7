/** Stand-in for Minecraft 1.21.1's DrownedEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_1551 extends class_1642 {
	public class_1551(class_1299<? extends class_1551> type, class_1937 world) { super(type, world); }

	@Override protected boolean method_7209() { return false; }
	@Override public boolean method_6094() { return true; }
}
