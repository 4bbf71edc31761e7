/** Stand-in for Minecraft 1.21.1's ThrownEntity (plain: only what this mod calls). */
package net.minecraft;

/** A thrown projectile: each tick it moves by its velocity (or collides), then slows and falls. */
public abstract class class_1682 extends class_1676 {
	protected class_1682(class_1299<? extends class_1682> type, class_1937 world) { super(type, world); }

	protected class_1682(class_1299<? extends class_1682> type, double x, double y, double z, class_1937 world) {
		this(type, world);
		this.method_5814(x, y, z);
	}

	protected class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
		this(type, owner.method_23317(), owner.method_23320() - 0.1F, owner.method_23321(), world);
		this.method_7432(owner);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {}

	@Override
	public void method_5773() {
		super.method_5773();
		if (!this.stepOrCollide()) {
			class_243 v = this.method_18798().method_1021(this.method_5799() ? 0.8 : 0.99);
			this.method_18800(v.field_1352, v.field_1351 - this.method_7490(), v.field_1350);
		}
	}

	protected double method_7490() { return 0.03; }
}
