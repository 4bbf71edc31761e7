/** Stand-in for Minecraft 1.21.1's PersistentProjectileEntity (plain: only what this mod calls). */
package net.minecraft;

/** An arrow-like projectile: it flies with gravity and sticks in the first solid block it hits. */
public abstract class class_1665 extends class_1676 {
	protected boolean field_7588;
	protected int field_7576;

	protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }

	@Override
	protected void method_5693(class_2945.class_9222 builder) {}

	@Override
	public void method_5773() {
		super.method_5773();
		// Stays stuck even when its block goes, unlike vanilla.
		if (this.field_7588) { this.field_7576++; return; }
		if (!this.stepOrCollide()) {
			class_243 v = this.method_18798().method_1021(this.method_5799() ? 0.6 : 0.99);
			this.method_18800(v.field_1352, v.field_1351 - 0.05, v.field_1350);
		}
	}

	@Override
	protected void method_24920(class_3965 blockHit) {
		super.method_24920(blockHit);
		this.method_33574(blockHit.method_17784());
		this.method_18799(class_243.field_1353);
		this.field_7588 = true;
	}

}
