/** Stand-in for Minecraft 1.21.1's AbstractMinecartEntity (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_1688 extends class_8836 {
	protected class_1688(class_1299<?> type, class_1937 world) { super(type, world); }

	@Override protected void method_5693(class_2945.class_9222 builder) {}
	@Override protected void method_5749(class_2487 nbt) {}
	@Override protected void method_5652(class_2487 nbt) {}
}
