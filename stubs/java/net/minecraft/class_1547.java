/** Stand-in for Minecraft 1.21.1's AbstractSkeletonEntity (plain: only what this mod calls). */
package net.minecraft;

/** A skeleton: burns in daylight unless its helmet takes the wear. */
public abstract class class_1547 extends class_1588 {
	protected class_1547(class_1299<? extends class_1547> type, class_1937 world) { super(type, world); }

	public static class_5132.class_5133 method_26905() { return class_1588.method_26918().method_26868(class_5134.field_23719, 0.25); }

	public int method_57078() { return 20; }
	public int method_57079() { return 40; }

	@Override
	public void method_6007() {
		boolean burn = this.method_5972();
		if (burn) {
			class_1799 helmet = this.method_6118(class_1304.field_6169);
			if (!helmet.method_7960()) {
				if (helmet.method_7963()) {
					helmet.method_7974(helmet.method_7919() + this.field_5974.method_43048(2));
					if (helmet.method_7919() >= helmet.method_7936()) this.method_5673(class_1304.field_6169, class_1799.field_8037);
				}
				burn = false;
			}
			if (burn) this.method_5639(8.0F);
		}
		super.method_6007();
	}
}
