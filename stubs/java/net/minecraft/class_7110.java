/** Stand-in for Minecraft 1.21.1's TadpoleEntity (plain: only what this mod calls). */
package net.minecraft;

/** A tadpole ages by one each server tick (tickMovement) and by feeding slime balls; it is always a baby. */
public class class_7110 extends class_1422 {
	public static final int field_37483 = 24000;
	private int field_37484;

	public class_7110(class_1299<? extends class_7110> type, class_1937 world) { super(type, world); }

	@Override
	public void method_6007() {
		super.method_6007();
		if (!this.method_37908().field_9236) this.method_41394(this.field_37484 + 1);
	}

	private void method_41392(int seconds) { this.method_41394(this.field_37484 + seconds * 20); }

	/**
	 * Only stores the age; Minecraft grows the tadpole into a frog once the age reaches
	 * field_37483.
	 */
	private void method_41394(int age) { this.field_37484 = age; }

	/** Stand-in: the tadpole's age in ticks. */
	public int tadpoleAge() { return field_37484; }
	public boolean method_41391() { return field_37484 >= field_37483; }

	@Override public boolean method_6109() { return true; }

	@Override
	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		if (class_1429.isItem(stack, "slime_ball")) {
			stack.method_57008(1, player);
			this.method_41392(class_1296.method_41321(field_37483 - this.field_37484));
			return class_1269.method_29236(this.method_37908().field_9236);
		}
		return super.method_5992(player, hand);
	}

	@Override
	public void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10569("Age", this.field_37484); }

	@Override
	public void method_5749(class_2487 nbt) { super.method_5749(nbt); this.method_41394(nbt.method_10550("Age")); }
}
