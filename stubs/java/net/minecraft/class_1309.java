/** Stand-in for Minecraft 1.21.1's LivingEntity (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

/** Keeps health, attributes, equipment and status effects; tick() runs baseTick (air, effects) then tickMovement (AI, travel, then freezing). */
public abstract class class_1309 extends class_1297 {
	private static final class_2940<Float> field_6247 = class_2945.method_12791(class_1309.class, class_2943.field_13320);
	private static final class_2940<Integer> field_20348 = class_2945.method_12791(class_1309.class, class_2943.field_13327);
	private static final Set<String> CLIMBABLE = Set.of("ladder", "vine", "scaffolding", "twisting_vines", "twisting_vines_plant", "weeping_vines", "weeping_vines_plant", "cave_vines", "cave_vines_plant");

	private final class_5131 attributes;
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
	public float field_6212;
	public float field_6227;
	public float field_6250;
	public float field_6241;
	public float field_6259;
	public float field_6283;
	public float field_6220;
	public class_1268 field_6266;
	public boolean field_6252;
	public int field_6279;
	public final class_8080 field_42108 = new class_8080();
	public int field_6235;
	public int field_6213;
	public int field_6008;
	protected int field_6278;
	protected boolean field_6282;
	protected float field_6253;
	private float movementSpeed;
	private class_1799 activeItem = class_1799.field_8037;
	private int itemUseTimeLeft;
	private class_1282 lastDamageSource;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		this.attributes = new class_5131(defaultAttributes(type));
		this.method_6033(this.method_6063());
	}

	private static class_5132 defaultAttributes(class_1299<?> type) {
		class_5132.class_5133 fabric = FabricDefaultAttributeRegistry.attributes().get(type);
		if (fabric != null) return fabric.method_26866();
		return type.defaultAttributes().method_26866();
	}

	public static class_5132.class_5133 method_26827() {
		return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718).method_26867(class_5134.field_23719)
			.method_26867(class_5134.field_23724).method_26867(class_5134.field_23725);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		builder.method_56912(field_6247, 1.0F);
		builder.method_56912(field_20348, 0);
	}

	// ---- ticking
	@Override
	public void method_5773() {
		super.method_5773();
		if (this.method_6115()) this.tickActiveItemStack();
		this.method_6007();
		this.field_6220 = this.field_6283;
		this.field_6259 = this.field_6241;
	}

	@Override
	public void method_5670() {
		super.method_5670();
		if (this.method_5805()) {
			if (this.method_5777(class_3486.field_15517) && !this.method_37908().method_8320(class_2338.method_49637(this.method_23317(), this.method_23320(), this.method_23321())).method_27852(class_2246.field_10422)) {
				boolean drowning = !this.method_6094() && !this.method_6059(class_1294.field_5923) && !this.method_6059(class_1294.field_5927)
					&& !(this instanceof class_1657 player && player.method_31549().field_7480);
				if (drowning) {
					this.method_5855(this.method_6130(this.method_5669()));
					if (this.method_5669() == -20) {
						this.method_5855(0);
						this.method_5643(new class_1282(null, null, null), 2.0F);
					}
				}
			} else if (this.method_5669() < this.method_5748()) {
				this.method_5855(this.method_6064(this.method_5669()));
			}
		}
		if (this.field_6235 > 0) this.field_6235--;
		if (this.field_6008 > 0) this.field_6008--;
		if (this.method_29504() && !this.method_31481()) this.method_6108();
		this.method_6050();
	}

	protected void method_6108() {
		this.field_6213++;
		if (this.field_6213 >= 20 && !this.method_37908().field_9236) this.method_5650(class_1297.class_5529.field_26998);
	}

	public void method_6007() {
		if (this.field_6253 > 0) this.field_6253--;
		this.field_6212 *= 0.98F;
		this.field_6250 *= 0.98F;
		if (!this.method_37908().field_9236 && !this.isImmobile()) this.method_6023();
		this.method_6091(new class_243(this.field_6212, this.field_6227, this.field_6250));
		if (!this.method_37908().field_9236 && !this.method_29504()) this.method_32317(this.field_27857 && this.method_32316() ? Math.min(this.method_32315(), this.method_32312() + 1) : Math.max(0, this.method_32312() - 2));
	}

	protected boolean isImmobile() { return this.method_29504(); }

	protected void method_6023() {}

	/** Moves by the input (scaled by the movement speed) and the velocity, with gravity while nothing solid is below. */
	public void method_6091(class_243 input) {
		if (input.method_1033() > 1.0E-7) {
			double len = Math.max(1.0, input.method_1033());
			float speed = this.method_6029() * 0.1F;
			float s = (float) Math.sin(this.method_36454() * (Math.PI / 180.0)), c = (float) Math.cos(this.method_36454() * (Math.PI / 180.0));
			double ix = input.field_1352 / len * speed, iz = input.field_1350 / len * speed;
			this.method_45319(new class_243(ix * c - iz * s, 0, iz * c + ix * s));
		}
		class_243 v = this.method_18798();
		double targetY = this.method_23318() + v.field_1351;
		class_2338 below = class_2338.method_49637(this.method_23317(), targetY - 1.0E-4, this.method_23321());
		// Ground friction is a fixed 0.546 whatever the block, the input speed is movement speed ×
		// 0.1 on ground and in air alike, and only the block below is checked for collision,
		// unlike the game, which uses block slipperiness on ground and a small air speed.
		if (v.field_1351 <= 0 && class_1297.blocksMovement(this.method_37908().method_8320(below))) {
			v = new class_243(v.field_1352, below.method_10264() + 1 - this.method_23318(), v.field_1350);
			this.move(v);
			this.method_24830(true);
			this.method_18800(v.field_1352 * 0.546, 0.0, v.field_1350 * 0.546);
		} else {
			this.move(v);
			this.method_24830(false);
			this.method_18800(v.field_1352 * 0.91, (v.field_1351 - 0.08) * 0.98, v.field_1350 * 0.91);
		}
		this.field_42108.method_48568((float) Math.min(1.0, Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350) * 4.0));
	}

	public float method_6029() { return movementSpeed; }
	public void method_6125(float speed) { this.movementSpeed = speed; }
	/**
	 * Jumps always give 0.42, unlike the game, where jump strength, the block's jump factor and
	 * Jump Boost change it.
	 */
	public void method_6043() { this.method_18800(this.method_18798().field_1352, 0.42, this.method_18798().field_1350); }

	// ---- health
	public float method_6032() { return this.field_6011.method_12789(field_6247); }
	public void method_6033(float health) { this.field_6011.method_12778(field_6247, class_3532.method_15363(health, 0.0F, this.method_6063())); }
	public float method_6063() { return (float) this.method_45325(class_5134.field_23716); }
	public void method_6025(float amount) { float h = this.method_6032(); if (h > 0.0F) this.method_6033(h + amount); }
	public boolean method_29504() { return this.method_6032() <= 0.0F; }
	public int method_6131() { return field_6278; }
	public void method_6125(int despawnCounter) { this.field_6278 = despawnCounter; }
	@Override public boolean method_5805() { return !this.method_31481() && this.method_6032() > 0.0F; }
	@Override public void method_5768() { this.method_5643(new class_1282(null, null, null), Float.MAX_VALUE); }
	public class_1282 method_6081() { return lastDamageSource; }

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		if (this.method_5679(source) || this.method_37908().field_9236 || this.method_29504()) return false;
		this.field_6278 = 0;
		// Within the 10-tick window any positive hit lands in full, with no armour or effects: a 4
		// then a 6 costs 10 here, but 4 + (6 − 4) = 6 in the game.
		if (this.field_6008 > 10) {
			if (amount <= 0.0F) return false;
		} else {
			this.field_6008 = 20;
			this.field_6235 = 10;
		}
		this.lastDamageSource = source;
		this.method_6033(this.method_6032() - amount);
		this.field_42108.method_48568(1.5F);
		class_1297 pusher = source.method_5526() != null ? source.method_5526() : source.method_5529();
		if (pusher != null) this.method_6005(0.4, pusher.method_23317() - this.method_23317(), pusher.method_23321() - this.method_23321());
		if (this.method_29504()) this.method_6078(source);
		return true;
	}

	public void method_6005(double strength, double x, double z) {
		strength *= 1.0 - this.method_45325(class_5134.field_23718);
		if (strength <= 0.0) return;
		this.field_6007 = true;
		double len = Math.sqrt(x * x + z * z);
		if (len < 1.0E-5) return;
		class_243 v = this.method_18798();
		double hx = x / len * strength, hz = z / len * strength;
		this.method_18800(v.field_1352 / 2.0 - hx, this.method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351, v.field_1350 / 2.0 - hz);
	}

	public void method_6078(class_1282 source) { this.method_16078(); }
	protected void method_16078() {}
	protected class_3414 method_6011(class_1282 source) { return null; }
	protected class_3414 method_6002() { return null; }

	// ---- bee stingers stuck in the entity
	public final int method_6022() { return this.field_6011.method_12789(field_20348); }
	public final void setStingerCount(int count) { this.field_6011.method_12778(field_20348, count); }
	public final int getStingerCount() { return this.method_6022(); }

	// ---- air
	protected int method_6064(int air) { return Math.min(air + 4, this.method_5748()); }
	/**
	 * Air always drops by one, unlike the game, where an oxygen bonus such as Respiration can keep
	 * it for a tick.
	 */
	protected int method_6130(int air) { return air - 1; }
	public boolean method_6094() { return this.method_5864().method_20210(class_6862.method_40092(class_7924.field_41266, class_2960.method_60656("can_breathe_under_water"))); }

	// ---- attributes
	public class_5131 method_6127() { return attributes; }
	public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.method_45329(attribute); }
	public double method_45325(class_6880<class_1320> attribute) { return attributes.method_45327(attribute); }
	public double method_45326(class_6880<class_1320> attribute) { return attributes.method_45328(attribute); }

	// ---- equipment
	public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
	public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack == null ? class_1799.field_8037 : stack); }
	public class_1799 method_6047() { return this.method_6118(class_1304.field_6173); }
	public class_1799 method_6079() { return this.method_6118(class_1304.field_6171); }
	public class_1799 method_5998(class_1268 hand) { return this.method_6118(method_56079(hand)); }
	public void method_6122(class_1268 hand, class_1799 stack) { this.method_5673(method_56079(hand), stack); }
	public static class_1304 method_56079(class_1268 hand) { return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171; }
	public Iterable<class_1799> method_5661() { List<class_1799> out = new ArrayList<>(); for (class_1304 s : class_1304.values()) if (s.method_46643()) out.add(this.method_6118(s)); return out; }
	public boolean method_56991(class_1304 slot) { return true; }
	public class_1304 method_32326(class_1799 stack) {
		class_1304 slot = stack.method_7909().equipmentSlot();
		return slot != null && this.method_56991(slot) ? slot : class_1304.field_6173;
	}
	public boolean method_56992() { return false; }

	// ---- hands
	public void method_6104(class_1268 hand) { this.method_23667(hand, false); }
	public void method_23667(class_1268 hand, boolean fromServer) { this.field_6252 = true; this.field_6279 = 0; this.field_6266 = hand; }
	public float method_6055(float tickDelta) { return this.field_6252 ? Math.min(1.0F, (this.field_6279 + tickDelta) / this.method_6028()) : 0.0F; }
	/**
	 * Fixed at 6 ticks, unlike the game, where Haste and Mining Fatigue change the swing length.
	 */
	private int method_6028() { return 6; }
	public boolean method_6115() { return !activeItem.method_7960() && itemUseTimeLeft > 0; }
	public class_1799 method_6030() { return activeItem; }
	/**
	 * Every use lasts 72000 ticks, unlike the game, which takes the item's own maximum use time.
	 */
	public void method_6019(class_1268 hand) { this.activeItem = this.method_5998(hand); this.itemUseTimeLeft = 72000; }
	public void method_6021() { this.activeItem = class_1799.field_8037; this.itemUseTimeLeft = 0; }
	public int method_6048() { return this.method_6115() ? 72000 - itemUseTimeLeft : 0; }
	/**
	 * The use just ends at zero, unlike the game, which then finishes the item, as in eating or
	 * drinking.
	 */
	private void tickActiveItemStack() { if (--itemUseTimeLeft <= 0) this.method_6021(); }

	// ---- status effects
	public boolean method_6059(class_6880<class_1291> effect) { return activeStatusEffects.containsKey(effect); }
	public class_1293 method_6112(class_6880<class_1291> effect) { return activeStatusEffects.get(effect); }
	public Collection<class_1293> method_6026() { return activeStatusEffects.values(); }
	public Map<class_6880<class_1291>, class_1293> method_6088() { return activeStatusEffects; }
	public boolean method_6092(class_1293 effect) { return this.method_37222(effect, null); }
	public boolean method_37222(class_1293 effect, class_1297 source) {
		if (!this.method_6049(effect)) return false;
		class_1293 old = activeStatusEffects.get(effect.method_5579());
		if (old == null) {
			activeStatusEffects.put(effect.method_5579(), effect);
			effect.method_5579().comp_349().method_58620(this, effect.method_5578());
			return true;
		}
		return old.method_5590(effect);
	}
	public boolean method_6049(class_1293 effect) { return true; }
	public boolean method_6016(class_6880<class_1291> effect) { return activeStatusEffects.remove(effect) != null; }
	public boolean method_6012() { boolean any = !activeStatusEffects.isEmpty(); activeStatusEffects.clear(); return any; }
	/**
	 * Expired effects are dropped without the removal callback, unlike the game, which then
	 * removes their attribute modifiers; method_6016 and method_6012 skip it too.
	 */
	protected void method_6050() {
		activeStatusEffects.values().removeIf(instance -> !instance.method_5585(this, () -> {}));
	}

	// ---- flags and misc
	public boolean method_6128() { return this.method_5795(7); }
	/**
	 * There is no open-trapdoor-over-ladder case here, unlike the game, which counts that as
	 * climbing too.
	 */
	public boolean method_6101() {
		if (this.method_7325()) return false;
		class_2680 state = this.method_55667();
		return state.method_26164(class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("climbable")))
			|| CLIMBABLE.contains(class_7923.field_41175.method_10221(state.method_26204()).method_12832());
	}
	public boolean method_6109() { return false; }
	public float method_55693() { return this.method_6109() ? 0.5F : 1.0F; }
	@Override protected float scaleFactor() { return this.method_55693(); }
	public boolean method_6082(double x, double y, double z, boolean particleEffects) {
		class_1937 world = this.method_37908();
		class_2338 pos = class_2338.method_49637(x, y, z);
		// The search stops 64 blocks down, unlike the game, which searches to the world's bottom
		// and checks the whole hitbox for room and liquid.
		int bottom = pos.method_10264() - 64;
		while (pos.method_10264() > bottom && !class_1297.blocksMovement(world.method_8320(pos.method_10074()))) pos = pos.method_10074();
		if (pos.method_10264() <= bottom || class_1297.blocksMovement(world.method_8320(pos))) return false;
		this.method_5808(x, pos.method_10264(), z, this.method_36454(), this.method_36455());
		this.method_18799(class_243.field_1353);
		return true;
	}

	@Override
	public void method_5652(class_2487 nbt) {
		nbt.method_10548("Health", this.method_6032());
		nbt.method_10569("HurtTime", this.field_6235);
		nbt.method_10569("DeathTime", this.field_6213);
		class_2487 effects = new class_2487();
		activeStatusEffects.forEach((type, instance) -> {
			class_2487 e = new class_2487();
			e.method_10569("amplifier", instance.method_5578());
			e.method_10569("duration", instance.method_5584());
			effects.method_10566(String.valueOf(type.method_40230().map(k -> k.method_29177().toString()).orElse("?")), e);
		});
		nbt.method_10566("active_effects", effects);
		class_2487 items = new class_2487();
		equipment.forEach((slot, stack) -> { if (!stack.method_7960()) items.method_10566(slot.method_5923(), stack.toNbt()); });
		nbt.method_10566("equipment", items);
	}

	@Override
	public void method_5749(class_2487 nbt) {
		if (nbt.method_10545("Health")) this.method_6033(nbt.method_10583("Health"));
		this.field_6235 = nbt.method_10550("HurtTime");
		this.field_6213 = nbt.method_10550("DeathTime");
		if (nbt.method_10545("active_effects")) {
			class_2487 effects = nbt.method_10562("active_effects");
			for (Map.Entry<class_5321<class_1291>, class_1291> e : class_7923.field_41174.method_29722()) {
				String id = e.getKey().method_29177().toString();
				if (!effects.method_10545(id)) continue;
				class_2487 data = effects.method_10562(id);
				activeStatusEffects.put(class_7923.field_41174.method_47983(e.getValue()), new class_1293(class_7923.field_41174.method_47983(e.getValue()), data.method_10550("duration"), data.method_10550("amplifier")));
			}
		}
		if (nbt.method_10545("equipment")) {
			class_2487 items = nbt.method_10562("equipment");
			for (class_1304 slot : class_1304.values()) if (items.method_10545(slot.method_5923())) this.method_5673(slot, class_1799.fromNbt(items.method_10562(slot.method_5923())));
		}
	}
}
