/** Stand-in for Minecraft 1.21.1's ZombieEntity (plain: only what this mod calls). */
package net.minecraft;

/** A zombie: burns in daylight unless its helmet takes the wear, may be a baby, turns into a drowned after 600+300 ticks under water. */
public class class_1642 extends class_1588 {
	private static final class_2940<Boolean> field_7434 = class_2945.method_12791(class_1642.class, class_2943.field_13323);
	private static final class_2940<Boolean> field_7425 = class_2945.method_12791(class_1642.class, class_2943.field_13323);
	private int field_7426;
	private int field_7424;

	public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }

	public static class_5132.class_5133 method_26940() {
		// Lacks the zombie reinforcement-spawn attribute that the game's zombie attributes
		// include.
		return class_1588.method_26918().method_26868(class_5134.field_23717, 35.0).method_26868(class_5134.field_23719, 0.23).method_26868(class_5134.field_23721, 3.0).method_26868(class_5134.field_23724, 2.0);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(field_7434, false);
		builder.method_56912(field_7425, false);
	}

	@Override public boolean method_6109() { return this.field_6011.method_12789(field_7434); }
	public void method_7217(boolean baby) { this.field_6011.method_12778(field_7434, baby); }
	public boolean method_7206() { return this.field_6011.method_12789(field_7425); }
	protected boolean method_7209() { return true; }
	protected boolean method_7216() { return true; }

	@Override
	public void method_5773() {
		if (!this.method_37908().field_9236 && this.method_5805() && !this.method_5987()) {
			if (this.method_7206()) {
				if (--this.field_7424 < 0) this.method_7218();
			} else if (this.method_7209()) {
				if (this.method_5777(class_3486.field_15517)) {
					if (++this.field_7426 >= 600) this.method_7213(300);
				} else {
					this.field_7426 = -1;
				}
			}
		}
		super.method_5773();
	}

	private void method_7213(int delay) { this.field_7424 = delay; this.field_6011.method_12778(field_7425, true); }

	/**
	 * Converts without the world event the game sends when a zombie turns into a drowned.
	 */
	protected void method_7218() { this.method_7200(class_1299.field_6123); }

	/**
	 * Unlike the game, the new zombie gets no difficulty-based attribute modifiers here.
	 */
	protected void method_7200(class_1299<? extends class_1642> type) { this.method_29243(type, true); }

	@Override
	public void method_6007() {
		if (this.method_5805()) {
			boolean burn = this.method_7216() && this.method_5972();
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
		}
		super.method_6007();
	}

	@Override
	public void method_5652(class_2487 nbt) {
		// The game also saves CanBreakDoors; this stub does not.
		super.method_5652(nbt);
		nbt.method_10556("IsBaby", this.method_6109());
		nbt.method_10569("InWaterTime", this.method_5799() ? this.field_7426 : -1);
		nbt.method_10569("DrownedConversionTime", this.method_7206() ? this.field_7424 : -1);
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		this.method_7217(nbt.method_10577("IsBaby"));
		this.field_7426 = nbt.method_10550("InWaterTime");
		if (nbt.method_10545("DrownedConversionTime") && nbt.method_10550("DrownedConversionTime") > -1) this.method_7213(nbt.method_10550("DrownedConversionTime"));
	}
}
