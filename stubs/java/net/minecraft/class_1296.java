/** Stand-in for Minecraft 1.21.1's PassiveEntity (plain: only what this mod calls). */
package net.minecraft;

/** A mob with a breeding age: negative while a baby, counting up to 0 each server tick (tickMovement), and down from a positive cooldown. */
public abstract class class_1296 extends class_1314 {
	private static final class_2940<Boolean> field_5949 = class_2945.method_12791(class_1296.class, class_2943.field_13323);
	public static final int field_29969 = -24000;
	protected int field_5950;
	protected int field_5948;
	protected int field_5947;

	protected class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }

	public abstract class_1296 method_5613(class_3218 world, class_1296 other);

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(field_5949, false);
	}

	public int method_5618() {
		if (this.method_37908().field_9236) return this.field_6011.method_12789(field_5949) ? -1 : 1;
		return this.field_5950;
	}

	public void method_5614(int age) {
		int old = this.method_5618();
		this.field_5950 = age;
		if (old < 0 && age >= 0 || old >= 0 && age < 0) {
			this.field_6011.method_12778(field_5949, age < 0);
			this.method_5619();
		}
	}

	public void method_5620(int age, boolean overGrow) {
		int before = this.method_5618();
		int now = before + age * 20;
		if (now > 0) now = 0;
		int grown = now - before;
		this.method_5614(now);
		if (overGrow) {
			this.field_5948 += grown;
			if (this.field_5947 == 0) this.field_5947 = 40;
		}
		if (this.method_5618() == 0) this.method_5614(this.field_5948);
	}

	public void method_5615(int age) { this.method_5620(age, false); }

	public static int method_41321(int breedingAge) { return (int) ((float) (breedingAge / 20) * 0.1F); }

	@Override public boolean method_6109() { return this.method_5618() < 0; }
	public void method_7217(boolean baby) { this.method_5614(baby ? field_29969 : 0); }
	/**
	 * Empty here, while Minecraft's version makes a mob that is no longer a baby leave a boat it
	 * is too big for.
	 */
	protected void method_5619() {}

	@Override
	public void method_6007() {
		super.method_6007();
		if (this.method_37908().field_9236) {
			// This only counts down, while Minecraft also shows a happy-villager particle every
			// fourth tick while it runs.
			if (this.field_5947 > 0) this.field_5947--;
		} else if (this.method_5805()) {
			int age = this.method_5618();
			if (age < 0) this.method_5614(++age);
			else if (age > 0) this.method_5614(--age);
		}
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10569("Age", this.method_5618());
		nbt.method_10569("ForcedAge", this.field_5948);
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		this.method_5614(nbt.method_10550("Age"));
		this.field_5948 = nbt.method_10550("ForcedAge");
	}
}
