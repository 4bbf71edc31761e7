/** Stand-in for Minecraft 1.21.1's TameableEntity (plain: only what this mod calls). */
package net.minecraft;

import java.util.UUID;

/** An animal that a player can tame: keeps the tamed flag and the owner's UUID. */
public abstract class class_1321 extends class_1429 {
	private boolean tamed;
	private UUID owner;

	protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }

	public boolean method_6181() { return tamed; }
	public void method_6173(boolean tamed, boolean updateAttributes) { this.tamed = tamed; }
	public UUID method_6139() { return owner; }
	public void method_6174(UUID owner) { this.owner = owner; }
	public void method_6170(class_1657 player) { this.method_6173(true, true); this.method_6174(player.method_5667()); }
	public boolean method_6171(class_1309 entity) { return owner != null && owner.equals(entity.method_5667()); }

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		// The game writes Owner as an int-array UUID, not a string as here.
		if (owner != null) nbt.method_10582("Owner", owner.toString());
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		this.owner = nbt.method_10545("Owner") && !nbt.method_10558("Owner").isEmpty() ? UUID.fromString(nbt.method_10558("Owner")) : null;
		this.tamed = this.owner != null;
	}
}
