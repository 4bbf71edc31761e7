/** Stand-in for Minecraft 1.21.1's ProjectileEntity (plain: only what this mod calls). */
package net.minecraft;

import java.util.UUID;

/** A projectile with an owner; a collision is handed to onBlockHit (entity hits are left to subclasses). */
public abstract class class_1676 extends class_1297 {
	private UUID field_22478;
	private class_1297 owner;

	protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

	public void method_7432(class_1297 owner) { this.owner = owner; this.field_22478 = owner == null ? null : owner.method_5667(); }
	public class_1297 method_24921() { return owner; }

	protected void method_7488(class_239 hitResult) {
		if (hitResult instanceof class_3965 blockHit) this.method_24920(blockHit);
	}

	protected void method_24920(class_3965 blockHit) {}

	public void method_7485(double x, double y, double z, float speed, float divergence) {
		class_243 dir = new class_243(x, y, z);
		double len = dir.method_1033();
		if (len > 0) dir = dir.method_1021(1.0 / len);
		dir = dir.method_1031(this.field_5974.method_43059() * 0.0075 * divergence, this.field_5974.method_43059() * 0.0075 * divergence, this.field_5974.method_43059() * 0.0075 * divergence).method_1021(speed);
		this.method_18799(dir);
		double h = Math.sqrt(dir.field_1352 * dir.field_1352 + dir.field_1350 * dir.field_1350);
		this.method_36456((float) (Math.atan2(dir.field_1352, dir.field_1350) * 180.0 / Math.PI));
		this.method_36457((float) (Math.atan2(dir.field_1351, h) * 180.0 / Math.PI));
	}

	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
		class_243 dir = this.method_5631(pitch + roll, yaw);
		this.method_7485(dir.field_1352, dir.field_1351, dir.field_1350, speed, divergence);
		class_243 sv = shooter.method_18798();
		this.method_18799(this.method_18798().method_1031(sv.field_1352, shooter.method_24828() ? 0.0 : sv.field_1351, sv.field_1350));
	}

	/** Moves by the velocity; a solid block on the way is a collision at its face instead. */
	protected boolean stepOrCollide() {
		class_243 from = this.method_19538();
		class_243 to = from.method_1019(this.method_18798());
		class_2338 pos = class_2338.method_49638(to);
		// Only the block holding the end point is tested, and the face comes from the reversed
		// velocity; Minecraft raycasts the whole path and also tests entities.
		if (this.method_37908() != null && class_1297.blocksMovement(this.method_37908().method_8320(pos))) {
			class_243 v = this.method_18798();
			this.method_7488(new class_3965(to, class_2350.method_10142(-v.field_1352, -v.field_1351, -v.field_1350), pos, false));
			return true;
		}
		this.method_23327(to.field_1352, to.field_1351, to.field_1350);
		return false;
	}

	/**
	 * Owner is saved here as a UUID string; Minecraft stores it with putUuid as an int array.
	 */
	@Override
	public void method_5652(class_2487 nbt) { if (field_22478 != null) nbt.method_10582("Owner", field_22478.toString()); }

	@Override
	public void method_5749(class_2487 nbt) { if (nbt.method_10545("Owner")) this.field_22478 = UUID.fromString(nbt.method_10558("Owner")); }
}
