/** Stand-in for Minecraft 1.21.1's MobEntity (plain: only what this mod calls). */
package net.minecraft;

/** A living entity with goals, persistence, a body armour slot and despawning; the server AI tick runs the goals then mobTick. */
public abstract class class_1308 extends class_1309 {
	private static final class_2940<Byte> field_6193 = class_2945.method_12791(class_1308.class, class_2943.field_13319);

	protected final class_1355 field_6201 = new class_1355();
	protected final class_1355 field_6185 = new class_1355();
	private boolean persistent;
	private class_1309 target;
	private class_1297 leashHolder;

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
		if (world != null && !world.field_9236) this.method_5959();
	}

	public static class_5132.class_5133 method_26828() { return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0); }

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(field_6193, (byte) 0);
	}

	protected void method_5959() {}

	/** Called once when the mob spawns (naturally, from an egg, a spawner...); returns the group data for the next one. */
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) { return entityData; }

	@Override
	protected void method_6023() {
		this.field_6278++;
		// Only the two goal selectors and method_5958 run here, every tick; the game also ticks
		// sensing, navigation and the move, look and jump controls.
		this.field_6185.method_6275();
		this.field_6201.method_6275();
		this.method_5958();
	}

	protected void method_5958() {}

	@Override
	protected boolean isImmobile() { return super.isImmobile() || this.method_5987(); }

	// ---- despawning
	@Override
	public void method_5982() {
		// There is no peaceful-difficulty check here, unlike the game, which removes mobs not
		// allowed in peaceful before any distance test.
		if (!this.method_5947() && !this.method_17326()) {
			class_1657 player = this.method_37908().method_18460(this, -1.0);
			if (player != null) {
				double d = player.method_5858(this);
				int i = this.method_5864().method_5891().method_27919();
				if (d > i * i && this.method_5974(d)) this.method_31472();
				int k = this.method_5864().method_5891().method_27920();
				if (this.field_6278 > 600 && this.field_5974.method_43048(800) == 0 && d > k * k && this.method_5974(d)) this.method_31472();
				else if (d < k * k) this.field_6278 = 0;
			}
		} else {
			this.field_6278 = 0;
		}
	}

	public boolean method_5974(double distanceSquared) { return true; }
	public boolean method_5947() { return persistent; }
	public void method_5971() { this.persistent = true; }
	public boolean method_17326() { return this.method_5765(); }

	// ---- AI flags, target, leash
	public boolean method_5987() { return (this.field_6011.method_12789(field_6193) & 1) != 0; }
	public void method_5977(boolean disabled) {
		byte b = this.field_6011.method_12789(field_6193);
		this.field_6011.method_12778(field_6193, (byte) (disabled ? b | 1 : b & -2));
	}
	public class_1309 method_5968() { return target; }
	public void method_5980(class_1309 target) { this.target = target; }
	public boolean method_60953() { return leashHolder != null; }
	public boolean method_5931() { return !this.method_60953(); }
	/** Stand-in: ties this mob to a holder (null unties it). */
	public void setLeashHolder(class_1297 holder) { this.leashHolder = holder; }
	public void method_5938(float speed) { this.field_6212 = speed; }
	public void method_5976(float speed) { this.field_6227 = speed; }
	public void method_5930(float speed) { this.field_6250 = speed; }

	// ---- equipment
	public class_1799 method_56676() { return this.method_6118(class_1304.field_48824); }
	public void method_56678(class_1799 stack) { this.method_5673(class_1304.field_48824, stack); }
	public boolean method_6773(class_1799 stack) { return false; }
	public void method_25939(class_1304 slot) {}

	protected boolean method_5955(class_1799 newStack, class_1799 oldStack) {
		// Only a less worn copy of the same item replaces a non-empty slot, unlike the game, which
		// also weighs different weapons and armour by damage and protection.
		if (oldStack.method_7960()) return true;
		return newStack.method_7909() == oldStack.method_7909() && newStack.method_7919() < oldStack.method_7919();
	}

	/** Stand-in for the pick-up path: equips the stack in its slot when it beats what is there. */
	public boolean tryEquip(class_1799 stack) {
		class_1304 slot = this.method_32326(stack);
		if (!this.method_5955(stack, this.method_6118(slot))) return false;
		this.method_5673(slot, stack);
		return true;
	}

	// ---- interaction and sounds
	@Override
	public class_1269 method_5688(class_1657 player, class_1268 hand) {
		if (!this.method_5805()) return class_1269.field_5811;
		class_1269 result = this.method_5992(player, hand);
		return result.method_23665() ? result : super.method_5688(player, hand);
	}

	protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
	protected class_3414 method_5994() { return null; }

	// ---- spawning and daylight
	public boolean method_5957(class_4538 world) { return true; }

	public static boolean method_20636(class_1299<? extends class_1308> type, class_1936 world, class_3730 reason, class_2338 pos, class_5819 random) {
		class_2338 down = pos.method_10074();
		return reason == class_3730.field_16469 || world.method_8320(down).method_26170(world, down, type);
	}

	protected boolean method_5972() {
		class_1937 world = this.method_37908();
		// Day comes from the clock alone, so 12999 counts and 13000 does not, unlike the game,
		// whose day check also fails in storms and fixed-time dimensions.
		long dayTime = Math.floorMod(world.method_8532(), 24000L);
		if ((dayTime < 13000L || dayTime >= 23000L) && !world.field_9236) {
			float brightness = this.method_5718();
			boolean wet = this.method_5637() || this.field_27857 || this.field_28628;
			return brightness > 0.5F && this.field_5974.method_43057() * 30.0F < (brightness - 0.4F) * 2.0F && !wet
				&& world.method_8311(class_2338.method_49637(this.method_23317(), this.method_23320(), this.method_23321()));
		}
		return false;
	}

	/** Replaces this mob with a new one of the type at the same place (with its equipment when asked) and returns it. */
	public <T extends class_1308> T method_29243(class_1299<T> type, boolean keepEquipment) {
		if (this.method_31481()) return null;
		T mob = type.method_5883(this.method_37908());
		if (mob == null) return null;
		mob.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), this.method_36455());
		mob.method_18799(this.method_18798());
		if (this.method_16914()) mob.method_5665(this.method_5797());
		if (this.method_5947()) mob.method_5971();
		mob.method_5977(this.method_5987());
		mob.method_5803(this.method_5701());
		if (keepEquipment) for (class_1304 slot : class_1304.values()) mob.method_5673(slot, this.method_6118(slot).method_7972());
		if (mob instanceof class_1642 zombie && this.method_6109()) zombie.method_7217(true);
		if (mob instanceof class_1296 passive && this instanceof class_1296 self) passive.method_5614(self.method_5618());
		this.method_37908().method_8649(mob);
		this.method_31472();
		return mob;
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10556("PersistenceRequired", persistent);
		if (this.method_5987()) nbt.method_10556("NoAI", true);
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		this.persistent = nbt.method_10577("PersistenceRequired");
		this.method_5977(nbt.method_10577("NoAI"));
	}
}
