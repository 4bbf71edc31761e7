/** Stand-in for Minecraft 1.21.1's Entity (plain: only what this mod calls). */
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/** Keeps position, motion, rotation, air, flags, passengers, custom data and Fabric attachments; tick() runs baseTick(). */
public abstract class class_1297 {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	protected static final class_2940<Byte> field_5990 = class_2945.method_12791(class_1297.class, class_2943.field_13319);
	private static final class_2940<Integer> field_6032 = class_2945.method_12791(class_1297.class, class_2943.field_13327);
	private static final class_2940<Boolean> field_5962 = class_2945.method_12791(class_1297.class, class_2943.field_13323);

	private final class_1299<?> type;
	private class_1937 world;
	private final int id = NEXT_ID.incrementAndGet();
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private class_243 velocity = class_243.field_1353;
	private float yaw, pitch;
	public float field_5982;
	public float field_6004;
	public double field_6014, field_6036, field_5969;
	public boolean field_5976;
	public boolean field_6007;
	public boolean field_5953 = true;
	protected final class_5819 field_5974 = class_5819.method_43049(UUID.randomUUID().getLeastSignificantBits());
	protected final class_2945 field_6011;
	public int field_6012;
	public boolean field_27857;
	public boolean field_28628;
	private boolean onGround;
	private boolean touchingWater, submergedInWater;
	private boolean invulnerable;
	private class_2561 customName;
	private class_5529 removalReason;
	private class_1297 vehicle;
	private final List<class_1297> passengers = new ArrayList<>();
	private final Set<String> commandTags = new HashSet<>();
	private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		class_2945.class_9222 builder = new class_2945.class_9222(this);
		builder.method_56912(field_5990, (byte) 0);
		builder.method_56912(field_6032, this.method_5748());
		builder.method_56912(field_5962, false);
		this.method_5693(builder);
		this.field_6011 = builder.method_56914();
	}

	protected abstract void method_5693(class_2945.class_9222 builder);
	protected abstract void method_5749(class_2487 nbt);
	protected abstract void method_5652(class_2487 nbt);

	// ---- identity
	public class_1299<?> method_5864() { return type; }
	public class_1937 method_37908() { return world; }
	public void method_51502(class_1937 world) { this.world = world; }
	public int method_5628() { return id; }
	public UUID method_5667() { return uuid; }
	public void method_5826(UUID uuid) { this.uuid = uuid; }
	public class_2945 method_5841() { return field_6011; }
	public class_5819 method_59922() { return field_5974; }
	public class_2960 typeId() { return class_7923.field_41177.method_10221(type); }

	// ---- ticking
	public void method_5773() { this.method_5670(); }

	/**
	 * Refreshes only the previous position and rotation, the age, the powder-snow flags and the
	 * water state, while Minecraft's baseTick also handles fire, lava, portals and the void.
	 */
	public void method_5670() {
		this.field_5953 = false;
		this.field_6014 = x; this.field_6036 = y; this.field_5969 = z;
		this.field_6004 = pitch;
		this.field_5982 = yaw;
		this.field_6012++;
		this.field_28628 = this.field_27857;
		this.field_27857 = false;
		this.updateFluidState();
	}

	/**
	 * Tests only the fluid in the feet block and in the eye block, where Minecraft measures fluid
	 * height across the whole bounding box.
	 */
	private void updateFluidState() {
		if (world == null) return;
		this.touchingWater = world.method_8316(this.method_24515()).method_15767(class_3486.field_15517);
		this.submergedInWater = world.method_8316(class_2338.method_49637(x, this.method_23320(), z)).method_15767(class_3486.field_15517);
	}

	public void method_5982() {}
	public int method_5806() { return 300; }

	/** Moves by the given motion, then notes the blocks the entity is in (powder snow, ground). */
	public void move(class_243 motion) {
		// Adds the motion with no collision, where Minecraft first clips it against blocks and
		// entities.
		this.method_23327(x + motion.field_1352, y + motion.field_1351, z + motion.field_1350);
		if (world == null) return;
		if (isPowderSnow(world.method_8320(this.method_24515()))) this.field_27857 = true;
		class_2680 below = world.method_8320(class_2338.method_49637(x, y - 0.2, z));
		// Ground here means a non-air block just below with non-upward motion, while Minecraft
		// sets it from a downward collision.
		this.onGround = !below.method_26215() && motion.field_1351 <= 0;
	}

	/** Whether an entity stands on / is stopped by the state: not air, no fluid, not powder snow. */
	static boolean blocksMovement(class_2680 state) { return !state.method_26215() && state.method_26227().method_15769() && !isPowderSnow(state); }

	/** Whether the state is vanilla powder snow (the block that sets inPowderSnow). */
	static boolean isPowderSnow(class_2680 state) { return class_2960.method_60656("powder_snow").equals(class_7923.field_41175.method_10221(state.method_26204())); }

	// ---- position and rotation
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public class_243 method_19538() { return new class_243(x, y, z); }
	public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
	public class_1923 method_31476() { return new class_1923(class_3532.method_15357(x) >> 4, class_3532.method_15357(z) >> 4); }
	public void method_23327(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public void method_5814(double x, double y, double z) { this.method_23327(x, y, z); }
	public void method_33574(class_243 pos) { this.method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }
	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		this.method_23327(x, y, z);
		this.method_5710(yaw, pitch);
		this.field_6014 = x; this.field_6036 = y; this.field_5969 = z;
		this.field_5982 = yaw; this.field_6004 = pitch;
	}
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public void method_36456(float yaw) { this.yaw = yaw; }
	public void method_36457(float pitch) { this.pitch = pitch; }
	protected void method_5710(float yaw, float pitch) { this.yaw = yaw % 360.0F; this.pitch = pitch % 360.0F; }
	public class_2350 method_5735() { return class_2350.method_10143(new int[] {3, 4, 2, 5}[class_3532.method_15357(yaw / 90.0 + 0.5) & 3]); }
	public class_243 method_5720() { return this.method_5631(pitch, yaw); }
	/** Steps along the look from the eyes: the first solid block (or fluid, when asked) within reach, else a miss. */
	public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
		// Samples every 0.05 blocks, ignores tickDelta and always reports the top face, while
		// Minecraft's raycast follows exact block shapes and reports the face it enters.
		class_243 eye = new class_243(x, this.method_23320(), z), look = this.method_5720();
		for (double d = 0.0; d <= maxDistance; d += 0.05) {
			class_243 at = eye.method_1019(look.method_1021(d));
			class_2338 pos = class_2338.method_49637(at.field_1352, at.field_1351, at.field_1350);
			if (!world.method_8320(pos).method_26215() || includeFluids && !world.method_8316(pos).method_15769()) return new class_3965(at, class_2350.field_11036, pos, false);
		}
		class_243 end = eye.method_1019(look.method_1021(maxDistance));
		return class_3965.method_17778(end, class_2350.field_11036, class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350));
	}
	protected final class_243 method_5631(float pitch, float yaw) {
		float p = pitch * (float) (Math.PI / 180.0), w = -yaw * (float) (Math.PI / 180.0);
		float cw = (float) Math.cos(w), sw = (float) Math.sin(w), cp = (float) Math.cos(p), sp = (float) Math.sin(p);
		return new class_243(sw * cp, -sp, cw * cp);
	}
	public float method_17681() { return type.width() * this.scaleFactor(); }
	public float method_17682() { return type.height() * this.scaleFactor(); }
	protected float scaleFactor() { return 1.0F; }
	public float method_5751() { return method_17682() * 0.85F; }
	public double method_23320() { return y + this.method_5751(); }
	public double method_23323(double f) { return y + this.method_17682() * f; }
	public double method_23319() { return this.method_23323(field_5974.method_43058()); }
	public double method_23322(double f) { return x + this.method_17681() * (2.0 * field_5974.method_43058() - 1.0) * f; }
	public double method_23325(double f) { return z + this.method_17681() * (2.0 * field_5974.method_43058() - 1.0) * f; }
	public class_238 method_5829() { double w = method_17681() / 2.0; return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w); }
	public double method_5858(class_1297 other) { double dx = x - other.x, dy = y - other.y, dz = z - other.z; return dx * dx + dy * dy + dz * dz; }
	public double method_5649(double x, double y, double z) { double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz; }
	public boolean method_24828() { return onGround; }
	public void method_24830(boolean onGround) { this.onGround = onGround; }
	public class_2680 method_55667() { return world.method_8320(this.method_24515()); }

	// ---- motion
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 velocity) { this.velocity = velocity; }
	public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }
	public void method_45319(class_243 v) { this.velocity = velocity.method_1019(v); }
	public void method_5762(double x, double y, double z) { this.method_45319(new class_243(x, y, z)); this.field_6007 = true; }

	// ---- flags and state
	protected boolean method_5795(int flag) { return (field_6011.method_12789(field_5990) & 1 << flag) != 0; }
	protected void method_5729(int flag, boolean value) {
		byte b = field_6011.method_12789(field_5990);
		field_6011.method_12778(field_5990, (byte) (value ? b | 1 << flag : b & ~(1 << flag)));
	}
	public boolean method_5715() { return method_5795(1); }
	public void method_5660(boolean sneaking) { method_5729(1, sneaking); }
	public boolean method_18276() { return method_5715(); }
	public boolean method_5624() { return method_5795(3); }
	public void method_5728(boolean sprinting) { method_5729(3, sprinting); }
	public boolean method_5681() { return method_5795(4); }
	public void method_5796(boolean swimming) { method_5729(4, swimming); }
	public boolean method_5767() { return method_5795(5); }
	public void method_5648(boolean invisible) { method_5729(5, invisible); }
	public boolean method_5701() { return field_6011.method_12789(field_5962); }
	public void method_5803(boolean silent) { field_6011.method_12778(field_5962, silent); }
	public int method_5669() { return field_6011.method_12789(field_6032); }
	public void method_5855(int air) { field_6011.method_12778(field_6032, air); }
	public int method_5748() { return 300; }
	public boolean method_5799() { return touchingWater; }
	public boolean method_5869() { return submergedInWater; }
	public boolean method_5637() { return touchingWater; }
	public boolean method_5777(class_6862<class_3611> fluid) { return world != null && world.method_8316(class_2338.method_49637(x, this.method_23320(), z)).method_15767(fluid); }
	/**
	 * Gives only 1 or 0 from the feet block, while Minecraft reports how high the fluid reaches on
	 * the entity.
	 */
	public double method_5861(class_6862<class_3611> fluid) { return world != null && world.method_8316(this.method_24515()).method_15767(fluid) ? 1.0 : 0.0; }
	public double method_29241() { return this.method_5751() < 0.4 ? 0.0 : 0.4; }
	public boolean method_5675() { return true; }
	public boolean method_32316() { return !type.method_20210(class_3483.field_29825); }
	private int frozenTicks;
	public int method_32312() { return frozenTicks; }
	public void method_32317(int ticks) { this.frozenTicks = ticks; }
	public int method_32315() { return 140; }
	public boolean method_32314() { return this.method_32316() && frozenTicks >= this.method_32315(); }
	public boolean method_7325() { return false; }
	public boolean method_5655() { return invulnerable; }
	public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
	/**
	 * Minecraft also lets creative-player sources through and checks fire and fall-damage immunity
	 * here, and this stub does not.
	 */
	public boolean method_5679(class_1282 source) { return this.method_31481() || invulnerable && !source.method_48789(class_8103.field_42242); }
	public boolean method_5643(class_1282 source, float amount) { return false; }
	/**
	 * Does nothing here, while Minecraft sets the entity on fire for that many seconds.
	 */
	public void method_5639(float seconds) {}
	public float method_23326() { return 1.0F; }
	public float method_5718() { return 1.0F; }
	public boolean method_5787() { return !world.field_9236; }
	public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
	public void method_5711(byte status) {}
	public boolean method_5687(int level) { return false; }
	public class_1799 method_31480() { return class_1799.field_8037; }
	public Set<String> method_5752() { return commandTags; }
	/** Moves to the target's world and place, with its velocity and rotation; returns this entity. */
	public class_1297 method_5731(class_5454 target) {
		// Moves this same entity even across worlds, while Minecraft instead copies it into the
		// new world and removes this one.
		this.world = target.world();
		this.method_5808(target.pos().field_1352, target.pos().field_1351, target.pos().field_1350, target.yaw(), target.pitch());
		this.method_18799(target.velocity());
		return this;
	}

	/**
	 * Uses an untyped source and lights no fire, while Minecraft deals lightning-type damage and
	 * sets the entity burning.
	 */
	public void method_5800(class_3218 world, class_1297 lightning) { this.method_5643(new class_1282(null, lightning, null), 5.0F); }

	// ---- names
	public void method_5665(class_2561 name) { this.customName = name; }
	public class_2561 method_5797() { return customName; }
	public boolean method_16914() { return customName != null; }

	// ---- removal
	public boolean method_31481() { return removalReason != null; }
	public class_5529 method_35049() { return removalReason; }
	/**
	 * Overwrites any earlier reason and leaves riding links alone, while Minecraft keeps the first
	 * reason, dismounts on a destroying reason and unseats passengers.
	 */
	public void method_31745(class_5529 reason) { this.removalReason = reason; }
	public void method_5650(class_5529 reason) { this.method_31745(reason); }
	public void method_31472() { this.method_5650(class_5529.field_26999); }
	public void method_5768() { this.method_5650(class_5529.field_26998); }
	public boolean method_5805() { return !this.method_31481(); }

	// ---- riding
	public boolean method_5765() { return vehicle != null; }
	public class_1297 method_5854() { return vehicle; }
	public boolean method_5782() { return !passengers.isEmpty(); }
	public List<class_1297> method_5685() { return List.copyOf(passengers); }
	public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }
	public class_1309 method_5642() { return null; }
	protected boolean method_5818(class_1297 passenger) { return passengers.isEmpty(); }
	public boolean method_5804(class_1297 entity) { return this.method_5873(entity, false); }
	public boolean method_5873(class_1297 entity, boolean force) {
		if (entity == this || vehicle == entity || !force && !entity.method_5818(this)) return false;
		if (this.method_5765()) this.method_5848();
		this.vehicle = entity;
		entity.passengers.add(this);
		return true;
	}
	public void method_5848() { if (vehicle != null) { class_1297 v = vehicle; vehicle = null; v.method_5793(this); } }
	protected void method_5793(class_1297 passenger) { passengers.remove(passenger); }

	// ---- sounds, events, drops
	public class_3419 method_5634() { return class_3419.field_15254; }
	public void method_5783(class_3414 sound, float volume, float pitch) {
		if (!this.method_5701()) world.method_8486(x, y, z, sound, this.method_5634(), volume, pitch, false);
	}
	public void method_43077(class_3414 sound) { if (!this.method_5701()) this.method_5783(sound, 1.0F, 1.0F); }
	/**
	 * Plays nothing, while Minecraft plays the block's step sound.
	 */
	protected void method_5712(class_2338 pos, class_2680 state) {}
	public void method_32875(class_6880<class_5712> event, class_1297 entity) { world.method_43276(event, this.method_24515(), new class_5712.class_7397(entity, null)); }
	public void method_32876(class_6880<class_5712> event) { this.method_32875(event, this); }
	public class_1542 method_5706(class_1935 item) { return this.method_5699(new class_1799(item), 0.0F); }
	public class_1542 method_5775(class_1799 stack) { return this.method_5699(stack, 0.0F); }
	public class_1542 method_5699(class_1799 stack, float yOffset) {
		if (stack.method_7960() || world.field_9236) return null;
		// No pickup delay is set, unlike Minecraft, which gives the dropped item its default
		// delay.
		class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
		world.method_8649(item);
		return item;
	}

	// ---- NBT
	public boolean method_5662(class_2487 nbt) { if (this.method_31481()) return false; nbt.method_10582("id", this.typeId().toString()); this.method_5647(nbt); return true; }
	public class_2487 method_5647(class_2487 nbt) {
		// Pos, Motion, Yaw and Pitch go in as compounds and floats, and UUID, custom name and tags
		// as strings, where Minecraft writes lists, a Rotation list, an int array and text JSON,
		// so these tags don't match real saves.
		class_2487 pos = new class_2487();
		pos.method_10549("x", x); pos.method_10549("y", y); pos.method_10549("z", z);
		nbt.method_10566("Pos", pos);
		class_2487 motion = new class_2487();
		motion.method_10549("x", velocity.field_1352); motion.method_10549("y", velocity.field_1351); motion.method_10549("z", velocity.field_1350);
		nbt.method_10566("Motion", motion);
		nbt.method_10548("Yaw", yaw);
		nbt.method_10548("Pitch", pitch);
		nbt.method_10569("Air", this.method_5669());
		nbt.method_10556("OnGround", onGround);
		nbt.method_10556("Invulnerable", invulnerable);
		nbt.method_10582("UUID", uuid.toString());
		if (customName != null) nbt.method_10582("CustomName", customName.getString());
		if (this.method_5701()) nbt.method_10556("Silent", true);
		// Always written as 0 and never read back, while Minecraft saves and restores the actual
		// frozen ticks.
		nbt.method_10569("TicksFrozen", 0);
		if (!commandTags.isEmpty()) nbt.method_10582("Tags", String.join(",", commandTags));
		class_2487 attached = new class_2487();
		attachments.forEach((t, v) -> {
			if (t.persistenceCodec() != null) encode(t, v).ifPresent(json -> attached.method_10582(t.identifier().toString(), json));
		});
		if (!attached.method_33133()) nbt.method_10566("fabric:attachments", attached);
		this.method_5652(nbt);
		return nbt;
	}

	public void method_5651(class_2487 nbt) {
		if (nbt.method_10545("Pos")) { class_2487 p = nbt.method_10562("Pos"); this.method_23327(p.method_10574("x"), p.method_10574("y"), p.method_10574("z")); }
		if (nbt.method_10545("Motion")) { class_2487 m = nbt.method_10562("Motion"); this.method_18800(m.method_10574("x"), m.method_10574("y"), m.method_10574("z")); }
		this.method_5710(nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
		if (nbt.method_10545("Air")) this.method_5855(nbt.method_10550("Air"));
		this.onGround = nbt.method_10577("OnGround");
		this.invulnerable = nbt.method_10577("Invulnerable");
		if (nbt.method_10545("UUID")) this.uuid = UUID.fromString(nbt.method_10558("UUID"));
		if (nbt.method_10545("CustomName")) this.customName = class_2561.method_43470(nbt.method_10558("CustomName"));
		this.method_5803(nbt.method_10577("Silent"));
		commandTags.clear();
		if (nbt.method_10545("Tags") && !nbt.method_10558("Tags").isEmpty()) commandTags.addAll(List.of(nbt.method_10558("Tags").split(",")));
		if (nbt.method_10545("fabric:attachments")) {
			class_2487 attached = nbt.method_10562("fabric:attachments");
			for (AttachmentType<?> t : net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry.types().values()) {
				String key = t.identifier().toString();
				if (t.persistenceCodec() != null && attached.method_10545(key)) decode(t, attached.method_10558(key));
			}
		}
		this.method_5749(nbt);
	}

	// ---- Fabric attachments (injected into Entity by Fabric API)
	@SuppressWarnings("unchecked")
	public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

	@SuppressWarnings("unchecked")
	public <A> A setAttached(AttachmentType<A> type, A value) {
		return (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
	}


	@SuppressWarnings("unchecked")
	private static <A> java.util.Optional<String> encode(AttachmentType<A> type, Object value) {
		return ((Codec<A>) type.persistenceCodec()).encodeStart(JsonOps.INSTANCE, (A) value).result().map(Object::toString);
	}

	private <A> void decode(AttachmentType<A> type, String json) {
		type.persistenceCodec().parse(JsonOps.INSTANCE, JsonParser.parseString(json)).result().ifPresent(v -> attachments.put(type, v));
	}

	@Override public String toString() { return getClass().getSimpleName() + "[" + typeId() + " #" + id + " " + x + "," + y + "," + z + "]"; }

	public enum class_5529 {
		field_26998(true, false), field_26999(true, false), field_27000(false, true), field_27001(false, false), field_27002(false, false);

		private final boolean destroy, save;

		class_5529(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }

		public boolean method_31486() { return destroy; }
		public boolean method_31487() { return save; }
	}
}
