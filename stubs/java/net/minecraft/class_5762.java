/** Stand-in for Minecraft 1.21.1's AxolotlEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_5762 extends class_1429 {
	private static final class_2940<Boolean> field_28335 = class_2945.method_12791(class_5762.class, class_2943.field_13323);

	public class_5762(class_1299<? extends class_5762> type, class_1937 world) { super(type, world); }

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(field_28335, false);
	}

	public boolean method_33226() { return this.field_6011.method_12789(field_28335); }
	public void method_33227(boolean playingDead) { this.field_6011.method_12778(field_28335, playingDead); }

	@Override
	public void method_5670() {
		int air = this.method_5669();
		super.method_5670();
		// This stub never deals dry-out damage, unlike the game's axolotl, which resets its air to
		// 0 and takes 2 damage when its air reaches -20 out of water.
		if (!this.method_5987() && this.method_5805()) this.method_5855(this.method_5799() ? this.method_5748() : air - 1);
	}

	@Override public boolean method_6094() { return true; }
	@Override public int method_5748() { return 6000; }
	@Override public boolean method_6481(class_1799 stack) { return isItem(stack, "tropical_fish_bucket"); }
	@Override public class_5762 method_5613(class_3218 world, class_1296 other) { return class_1299.field_28315.method_5883(world); }
}
