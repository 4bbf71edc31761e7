/** Stand-in for Minecraft 1.21.1's AnimalEntity (plain: only what this mod calls). */
package net.minecraft;

import java.util.UUID;

/** A passive mob fed with its breeding items: an adult falls in love, a baby grows by a tenth of what is left. */
public abstract class class_1429 extends class_1296 {
	private int loveTicks;
	private UUID lovingPlayer;

	protected class_1429(class_1299<? extends class_1429> type, class_1937 world) { super(type, world); }

	/**
	 * Always false here; Minecraft declares this abstract, so each animal names its own breeding
	 * items.
	 */
	public boolean method_6481(class_1799 stack) { return false; }
	public boolean method_6482() { return loveTicks <= 0; }
	public boolean method_6479() { return loveTicks > 0; }
	/**
	 * Minecraft also sends the heart-particle status here; this stub only sets 600 love ticks and
	 * the player.
	 */
	public void method_6480(class_1657 player) { this.loveTicks = 600; if (player != null) this.lovingPlayer = player.method_5667(); }
	public void method_6476(int ticks) { this.loveTicks = ticks; }
	public void method_6477() { this.loveTicks = 0; }
	public boolean method_6474(class_1429 other) { return other != this && other.getClass() == this.getClass() && this.method_6479() && other.method_6479(); }

	protected void method_6475(class_1657 player, class_1268 hand, class_1799 stack) { stack.method_57008(1, player); }

	@Override
	protected void method_5958() {
		if (this.method_5618() != 0) this.loveTicks = 0;
		super.method_5958();
	}

	@Override
	public void method_6007() {
		super.method_6007();
		if (this.method_5618() != 0) this.loveTicks = 0;
		if (this.loveTicks > 0) this.loveTicks--;
	}

	@Override
	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		if (this.method_6481(stack)) {
			int age = this.method_5618();
			if (!this.method_37908().field_9236 && age == 0 && this.method_6482()) {
				this.method_6475(player, hand, stack);
				this.method_6480(player);
				return class_1269.field_5812;
			}
			if (this.method_6109()) {
				this.method_6475(player, hand, stack);
				this.method_5620(class_1296.method_41321(-age), true);
				return class_1269.method_29236(this.method_37908().field_9236);
			}
			if (this.method_37908().field_9236) return class_1269.field_21466;
		}
		return super.method_5992(player, hand);
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10569("InLove", this.loveTicks);
		// Written as a UUID string, where Minecraft stores LoveCause as an int-array UUID.
		if (lovingPlayer != null) nbt.method_10582("LoveCause", lovingPlayer.toString());
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		this.loveTicks = nbt.method_10550("InLove");
		this.lovingPlayer = nbt.method_10545("LoveCause") ? UUID.fromString(nbt.method_10558("LoveCause")) : null;
	}

	/** Stand-in helper: whether the stack's item has this minecraft: id. */
	protected static boolean isItem(class_1799 stack, String... ids) {
		String path = class_7923.field_41178.method_10221(stack.method_7909()).toString();
		for (String id : ids) if (path.equals("minecraft:" + id)) return true;
		return false;
	}
}
