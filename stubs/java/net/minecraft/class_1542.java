/** Stand-in for Minecraft 1.21.1's ItemEntity (plain: only what this mod calls). */
package net.minecraft;

/** A dropped item stack lying in the world. */
public class class_1542 extends class_1297 {
	private class_1799 stack = class_1799.field_8037;

	public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		this(class_1299.field_6052, world);
		this.method_5814(x, y, z);
		this.stack = stack;
	}

	public class_1799 method_6983() { return stack; }
	public void method_6979(class_1799 stack) { this.stack = stack; }

	/**
	 * Tracks no stack, unlike Minecraft, which syncs it to clients.
	 */
	@Override protected void method_5693(class_2945.class_9222 builder) {}
	@Override public void method_5652(class_2487 nbt) { nbt.method_10566("Item", stack.toNbt()); }
	@Override public void method_5749(class_2487 nbt) { this.stack = class_1799.fromNbt(nbt.method_10562("Item")); }
}
