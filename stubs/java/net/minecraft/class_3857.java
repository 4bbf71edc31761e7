/** Stand-in for Minecraft 1.21.1's ThrownItemEntity (plain: only what this mod calls). */
package net.minecraft;

/** A thrown entity that shows an item (snowball, egg, ice ball...). */
public abstract class class_3857 extends class_1682 implements class_3856 {
	private static final class_2940<class_1799> field_17082 = class_2945.method_12791(class_3857.class, class_2941.method_56031());

	public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }
	public class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world) { super(type, x, y, z, world); }
	public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) { super(type, owner, world); }

	@Override
	protected void method_5693(class_2945.class_9222 builder) { builder.method_56912(field_17082, class_1799.field_8037); }

	protected abstract class_1792 method_16942();

	public void method_16940(class_1799 stack) { this.field_6011.method_12778(field_17082, stack.method_46651(1)); }

	public class_1799 method_7495() {
		class_1799 stack = this.field_6011.method_12789(field_17082);
		return stack.method_7960() ? new class_1799(this.method_16942()) : stack;
	}
}
