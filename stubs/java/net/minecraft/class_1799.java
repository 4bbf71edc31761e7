/** Stand-in for Minecraft 1.21.1's ItemStack (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/** An item, a count and the components changed from the item's defaults (a set value, or removed). */
public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0, new HashMap<>());
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Optional<?>> changes;

	private class_1799(class_1792 item, int count, Map<class_9331<?>, Optional<?>> changes) {
		this.item = item;
		this.count = count;
		this.changes = changes;
	}

	public class_1799(class_1935 item) { this(item, 1); }
	public class_1799(class_1935 item, int count) { this(item == null ? null : item.method_8389(), count, new HashMap<>()); }
	public class_1799(class_6880<class_1792> item, int count) { this(item.comp_349(), count); }

	public class_1792 method_7909() { return this.method_7960() ? class_1802.field_8162 : item; }
	public class_6880<class_1792> method_41409() { return class_7923.field_41178.method_47983(this.method_7909()); }
	public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }
	public int method_7947() { return this.method_7960() ? 0 : count; }
	public void method_7939(int count) { this.count = count; }
	public void method_7933(int amount) { this.method_7939(count + amount); }
	public void method_7934(int amount) { this.method_7933(-amount); }
	public void method_57008(int amount, class_1309 entity) { if (entity == null || !entity.method_56992()) this.method_7934(amount); }
	public int method_7914() { return this.method_7960() ? 64 : item.method_7882(); }
	public boolean method_7946() { return this.method_7914() > 1 && !this.method_7963(); }

	// ---- damage
	public int method_7919() { return class_3532.method_15340(this.method_57825(class_9334.field_49629, 0), 0, Math.max(0, this.method_7936())); }
	public void method_7974(int damage) { this.method_57379(class_9334.field_49629, class_3532.method_15340(damage, 0, this.method_7936())); }
	/**
	 * Max damage comes from the item here, so a max damage component set on the stack has no
	 * effect; Minecraft reads that component.
	 */
	public int method_7936() { return this.method_7960() ? 0 : item.method_7841(); }
	/**
	 * Unbreakable is ignored here; Minecraft also needs the stack to lack the unbreakable
	 * component and to hold a damage component.
	 */
	public boolean method_7963() { return this.method_7936() > 0; }
	public boolean method_7986() { return this.method_7963() && this.method_7919() > 0; }

	/** Wears the stack by the amount (less what Unbreaking saves); a stack worn out loses one item. */
	public void method_7970(int amount, class_1309 entity, class_1304 slot) {
		if (!this.method_7963() || entity instanceof class_1657 player && player.method_31549().field_7477) return;
		if (entity != null && entity.method_37908() instanceof class_3218 world) amount = class_1890.method_60117(world, this, amount);
		if (amount <= 0) return;
		int damage = this.method_7919() + amount;
		this.method_7974(damage);
		// Minecraft also sends the slot's equipment-break status to the entity when the stack
		// breaks; this stub only takes one item off.
		if (damage >= this.method_7936()) {
			this.method_7934(1);
			this.method_7974(0);
		}
	}

	// ---- components
	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<? extends T> type) {
		Optional<?> changed = changes.get(type);
		if (changed != null) return (T) changed.orElse(null);
		return this.method_7960() ? null : item.method_57347().method_57829(type);
	}
	public <T> T method_57825(class_9331<? extends T> type, T fallback) { T value = this.method_57824(type); return value != null ? value : fallback; }
	public boolean method_57826(class_9331<?> type) { return this.method_57824(type) != null; }
	public <T> T method_57379(class_9331<? super T> type, T value) {
		@SuppressWarnings("unchecked") T old = (T) this.method_57824((class_9331<T>) type);
		changes.put(type, Optional.ofNullable(value));
		return old;
	}
	public <T> T method_57381(class_9331<? extends T> type) {
		T old = this.method_57824(type);
		changes.put(type, Optional.empty());
		return old;
	}

	// ---- kinds and comparisons
	public boolean method_31574(class_1792 item) { return this.method_7909() == item; }
	public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(class_7923.field_41178.method_10221(this.method_7909())); }
	public static boolean method_7984(class_1799 a, class_1799 b) { return a.method_31574(b.method_7909()); }
	public static boolean method_31577(class_1799 a, class_1799 b) {
		if (!a.method_31574(b.method_7909())) return false;
		if (a.method_7960() && b.method_7960()) return true;
		for (class_9331<?> type : allTypes(a, b)) if (!Objects.equals(a.method_57824(type), b.method_57824(type))) return false;
		return true;
	}
	public static boolean method_7973(class_1799 a, class_1799 b) { return a == b || a.method_7947() == b.method_7947() && method_31577(a, b); }
	private static java.util.Set<class_9331<?>> allTypes(class_1799 a, class_1799 b) {
		java.util.Set<class_9331<?>> types = new java.util.HashSet<>(a.changes.keySet());
		types.addAll(b.changes.keySet());
		return types;
	}

	public class_1799 method_7972() { return this.method_7960() ? field_8037 : new class_1799(item, count, new HashMap<>(changes)); }
	public class_1799 method_46651(int count) { if (this.method_7960()) return field_8037; class_1799 copy = this.method_7972(); copy.method_7939(count); return copy; }
	public class_1799 method_7971(int amount) { int taken = Math.min(amount, this.method_7947()); class_1799 part = this.method_46651(taken); this.method_7934(taken); return part; }

	public class_1269 method_7920(class_1657 user, class_1309 entity, class_1268 hand) { return this.method_7909().method_7847(this, user, entity, hand); }
	public class_2561 method_7964() { class_2561 custom = this.method_57824(class_9334.field_49631); return custom != null ? custom : this.method_7909().method_7864(this); }

	/** Stand-in: the stack as NBT (id, count, damage). */
	public class_2487 toNbt() {
		// An empty stack is written here as air with count 0; Minecraft's codec refuses to encode
		// an empty stack.
		class_2487 nbt = new class_2487();
		nbt.method_10582("id", class_7923.field_41178.method_10221(this.method_7909()).toString());
		nbt.method_10569("count", this.method_7947());
		// Damage goes under a top-level damage key and no other component is kept; Minecraft's
		// codec writes changed components under components.
		if (this.method_7919() > 0) nbt.method_10569("damage", this.method_7919());
		return nbt;
	}

	public static class_1799 fromNbt(class_2487 nbt) {
		class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(nbt.method_10558("id")));
		if (item == null || nbt.method_10550("count") <= 0) return field_8037;
		class_1799 stack = new class_1799(item, nbt.method_10550("count"));
		if (nbt.method_10545("damage")) stack.method_7974(nbt.method_10550("damage"));
		return stack;
	}

	@Override public String toString() { return this.method_7947() + " " + this.method_7909(); }
}
