/** Stand-in for Minecraft 1.21.1's FishEntity (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_1422 extends class_1314 {
	protected class_1422(class_1299<? extends class_1422> type, class_1937 world) { super(type, world); }

	@Override public boolean method_6094() { return true; }
	@Override public boolean method_5974(double distanceSquared) { return !this.method_5947(); }
}
