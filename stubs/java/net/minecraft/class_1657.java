/** Stand-in for Minecraft 1.21.1's PlayerEntity (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;

/** A player: abilities, inventory (its hands and armour are the equipment), and a hurt check before LivingEntity's. */
public abstract class class_1657 extends class_1309 {
	private final class_1656 field_7503 = new class_1656();
	private final class_1661 field_7514 = new class_1661(this);
	private final GameProfile gameProfile;
	private boolean reducedDebugInfo;
	private final List<class_2561> messages = new ArrayList<>();

	public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
		super(class_1299.field_6097, world);
		this.gameProfile = gameProfile;
		if (gameProfile != null && gameProfile.getId() != null) this.method_5826(gameProfile.getId());
		this.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F);
	}

	public static class_5132.class_5133 method_26956() {
		return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1);
	}

	public GameProfile method_7334() { return gameProfile; }
	public boolean method_7302() { return reducedDebugInfo; }
	public void method_23669() { this.method_5729(7, true); }
	/** Stand-in: what the server's "reducedDebugInfo" game rule sends the player. */
	public void setReducedDebugInfo(boolean reduced) { this.reducedDebugInfo = reduced; }
	public class_1656 method_31549() { return field_7503; }
	public class_1661 method_31548() { return field_7514; }
	public boolean method_7337() { return field_7503.field_7477; }
	public boolean method_21823() { return this.method_5715(); }
	public boolean method_7294() { return field_7503.field_7476; }
	@Override public boolean method_56992() { return this.method_7337(); }
	/**
	 * Always full here; the game works out cooldown progress from the ticks since the last swing.
	 */
	public float method_7261(float baseTime) { return 1.0F; }
	public void method_7350() {}
	public void method_7281(class_2960 stat) { this.method_7339(stat, 1); }
	public void method_7339(class_2960 stat, int amount) {}
	public void method_7331() {}

	/** Shows a chat (or action bar) message; the stand-in keeps them in order. */
	public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
	public List<class_2561> messages() { return messages; }

	protected void method_7262() {}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		if (this.method_5679(source)) return false;
		if (field_7503.field_7480 && !source.method_48789(class_8103.field_42242)) return false;
		this.field_6278 = 0;
		if (this.method_29504()) return false;
		if (!this.method_37908().field_9236) this.method_7262();
		// Unlike the game, damage is not scaled by difficulty first, so a peaceful, easy or hard
		// world takes the same amount.
		return amount == 0.0F ? false : super.method_5643(source, amount);
	}

	// ---- equipment lives in the inventory
	@Override
	public class_1799 method_6118(class_1304 slot) {
		if (slot == class_1304.field_6173) return field_7514.method_7391();
		if (slot == class_1304.field_6171) return field_7514.field_7544.get(0);
		if (slot.method_46643()) return field_7514.field_7548.get(slot.method_5927());
		return class_1799.field_8037;
	}

	@Override
	public void method_5673(class_1304 slot, class_1799 stack) {
		if (stack == null) stack = class_1799.field_8037;
		if (slot == class_1304.field_6173) field_7514.field_7547.set(field_7514.field_7545, stack);
		else if (slot == class_1304.field_6171) field_7514.field_7544.set(0, stack);
		else if (slot.method_46643()) field_7514.field_7548.set(slot.method_5927(), stack);
	}

	@Override
	public void method_5652(class_2487 nbt) {
		// Only abilities and the selected slot are saved; the game's player also stores inventory,
		// experience and hunger.
		super.method_5652(nbt);
		field_7503.method_7251(nbt);
		nbt.method_10569("SelectedItemSlot", field_7514.field_7545);
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		field_7503.method_7249(nbt);
		field_7514.field_7545 = nbt.method_10550("SelectedItemSlot");
	}

	public enum class_1658 {
		field_7531, field_7528, field_7529, field_7530, field_7532, field_18592
	}
}
