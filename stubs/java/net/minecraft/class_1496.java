/** Stand-in for Minecraft 1.21.1's AbstractHorseEntity (plain: only what this mod calls). */
package net.minecraft;

/** A horse-like mount: an inventory (slot 0 saddle), temper and taming, eating to heal, grow and gain temper. */
public abstract class class_1496 extends class_1429 implements class_5146 {
	private static final class_2940<Byte> field_6994 = class_2945.method_12791(class_1496.class, class_2943.field_13319);
	protected class_1277 field_6962;
	protected int field_6999;
	private int eatingTicks;

	protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
		super(type, world);
		this.field_6962 = new class_1277(this.method_6750());
	}

	public static class_5132.class_5133 method_26899() {
		return class_1308.method_26828().method_26868(class_5134.field_23728, 0.7).method_26868(class_5134.field_23716, 53.0).method_26868(class_5134.field_23719, 0.225);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(field_6994, (byte) 0);
	}

	@Override
	protected void method_5959() {
		// Only the panic goal is added here; the game's horse also registers goals for bonding
		// with a rider, breeding, following a parent, wandering and looking around.
		this.field_6201.method_6277(1, new class_1374(this, 1.2));
		this.method_6764();
	}

	protected void method_6764() {}

	protected int method_6750() { return 2; }
	protected boolean method_6730(int flag) { return (this.field_6011.method_12789(field_6994) & flag) != 0; }
	protected void method_6769(int flag, boolean value) {
		byte b = this.field_6011.method_12789(field_6994);
		this.field_6011.method_12778(field_6994, (byte) (value ? b | flag : b & ~flag));
	}

	// ---- taming and temper
	public boolean method_6727() { return this.method_6730(2); }
	public void method_6766(boolean tame) { this.method_6769(2, tame); }
	public int method_6729() { return field_6999; }
	public void method_6748(int temper) { this.field_6999 = temper; }
	public int method_6755() { return 100; }
	public int method_6745(int difference) {
		int temper = class_3532.method_15340(this.method_6729() + difference, 0, this.method_6755());
		this.method_6748(temper);
		return temper;
	}

	// ---- saddle
	public boolean method_6725() { return !this.field_6962.method_5438(0).method_7960(); }
	public boolean method_6765() { return this.method_5805() && !this.method_6109() && this.method_6727(); }
	public void method_6576(class_1799 saddle, class_3419 soundCategory) {
		this.field_6962.method_5447(0, saddle);
		class_3414 sound = this.method_45328();
		if (soundCategory != null && sound != null) this.method_37908().method_8486(this.method_23317(), this.method_23318(), this.method_23321(), sound, soundCategory, 0.5F, 1.0F, false);
	}

	// ---- food
	@Override
	public boolean method_6481(class_1799 stack) { return isItem(stack, "wheat", "sugar", "hay_block", "apple", "golden_carrot", "golden_apple", "enchanted_golden_apple"); }

	protected boolean method_6742(class_1657 player, class_1799 item) {
		boolean used = false;
		float heal = 0.0F;
		int grow = 0, temper = 0;
		if (isItem(item, "wheat")) { heal = 2.0F; grow = 20; temper = 3; }
		else if (isItem(item, "sugar")) { heal = 1.0F; grow = 30; temper = 3; }
		else if (isItem(item, "hay_block")) { heal = 20.0F; grow = 180; }
		else if (isItem(item, "apple")) { heal = 3.0F; grow = 60; temper = 3; }
		else if (isItem(item, "golden_carrot")) {
			heal = 4.0F; grow = 60; temper = 5;
			if (!this.method_37908().field_9236 && this.method_6727() && this.method_5618() == 0 && !this.method_6479()) { used = true; this.method_6480(player); }
		} else if (isItem(item, "golden_apple", "enchanted_golden_apple")) {
			heal = 10.0F; grow = 240; temper = 10;
			if (!this.method_37908().field_9236 && this.method_6727() && this.method_5618() == 0 && !this.method_6479()) { used = true; this.method_6480(player); }
		}
		if (this.method_6032() < this.method_6063() && heal > 0.0F) { this.method_6025(heal); used = true; }
		if (this.method_6109() && grow > 0) {
			this.method_37908().method_8406(class_2398.field_11211, this.method_23322(1.0), this.method_23319() + 0.5, this.method_23325(1.0), 0.0, 0.0, 0.0);
			if (!this.method_37908().field_9236) { this.method_5615(grow); used = true; }
		}
		if (temper > 0 && (used || !this.method_6727()) && this.method_6729() < this.method_6755() && !this.method_37908().field_9236) { this.method_6745(temper); used = true; }
		if (used) { this.method_6733(); this.method_32876(class_5712.field_28735); }
		return used;
	}

	private void method_6733() {
		this.eatingTicks = 1;
		if (!this.method_5701()) {
			class_3414 sound = this.method_28368();
			if (sound != null) this.method_37908().method_8486(this.method_23317(), this.method_23318(), this.method_23321(), sound, this.method_5634(), 1.0F, 1.0F + (this.field_5974.method_43057() - this.field_5974.method_43057()) * 0.2F, false);
		}
	}

	/** Stand-in: ticks since the last eating animation started (0 when none). */
	public int eatingTicks() { return eatingTicks; }
	protected class_3414 method_28368() { return null; }
	protected class_3414 method_6747() { return null; }
	protected void method_6757() { class_3414 sound = this.method_6747(); if (sound != null) this.method_5783(sound, 1.0F, 1.0F); }

	public class_1269 method_30009(class_1657 player, class_1799 stack) {
		boolean fed = this.method_6742(player, stack);
		if (fed) stack.method_57008(1, player);
		if (this.method_37908().field_9236) return class_1269.field_21466;
		return fed ? class_1269.field_5812 : class_1269.field_5811;
	}

	@Override
	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		boolean sneakingOwner = !this.method_6109() && this.method_6727() && player.method_21823();
		if (!this.method_5782() && !sneakingOwner) {
			class_1799 stack = player.method_5998(hand);
			if (!stack.method_7960()) {
				if (this.method_6481(stack)) return this.method_30009(player, stack);
				if (!this.method_6727()) { this.method_6757(); return class_1269.method_29236(this.method_37908().field_9236); }
			}
			if (!this.method_6109()) { player.method_5804(this); return class_1269.method_29236(this.method_37908().field_9236); }
		}
		return super.method_5992(player, hand);
	}

	@Override
	public void method_6007() {
		super.method_6007();
		if (eatingTicks > 0 && ++eatingTicks > 30) eatingTicks = 0;
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		// Unlike the game, the owner, Bred and EatingHaystack entries are not saved, so a horse
		// reloaded from this data keeps no owner.
		nbt.method_10556("Tame", this.method_6727());
		nbt.method_10569("Temper", this.method_6729());
		if (!this.field_6962.method_5438(0).method_7960()) nbt.method_10566("SaddleItem", this.field_6962.method_5438(0).toNbt());
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		this.method_6766(nbt.method_10577("Tame"));
		this.method_6748(nbt.method_10550("Temper"));
		if (nbt.method_10545("SaddleItem")) this.field_6962.method_5447(0, class_1799.fromNbt(nbt.method_10562("SaddleItem")));
	}
}
