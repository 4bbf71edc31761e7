/** Stand-in for Minecraft 1.21.1's AbstractDonkeyEntity (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_1492 extends class_1496 {
	private static final class_2940<Boolean> field_6943 = class_2945.method_12791(class_1492.class, class_2943.field_13323);

	protected class_1492(class_1299<? extends class_1492> type, class_1937 world) { super(type, world); }

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(field_6943, false);
	}

	@Override protected int method_6750() { return this.field_6011 != null && this.method_6703() ? 17 : 2; }

	public boolean method_6703() { return this.field_6011.method_12789(field_6943); }

	/**
	 * Resizes the inventory here and keeps the slots that still fit; in Minecraft, setHasChest
	 * only sets the tracked flag, and onChestedStatusChanged rebuilds the inventory.
	 */
	public void method_6704(boolean hasChest) {
		this.field_6011.method_12778(field_6943, hasChest);
		class_1277 old = this.field_6962;
		this.field_6962 = new class_1277(this.method_6750());
		for (int i = 0; i < Math.min(old.method_5439(), this.field_6962.method_5439()); i++) this.field_6962.method_5447(i, old.method_5438(i));
	}

	protected void method_6705() {
		class_3414 sound = class_7923.field_41172.method_10223(class_2960.method_60656("entity.donkey.chest"));
		if (sound != null) this.method_5783(sound, 1.0F, (this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.2F + 1.0F);
	}

	@Override
	public void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10556("ChestedHorse", this.method_6703()); }

	@Override
	public void method_5749(class_2487 nbt) { this.method_6704(nbt.method_10577("ChestedHorse")); super.method_5749(nbt); }
}
