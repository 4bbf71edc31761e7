/** Stand-in for Minecraft 1.21.1's Item (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;

/** An item kind: max stack size, max damage, the slot it is worn in, and its default components (settings, then Fabric's edits). */
public class class_1792 implements class_1935 {
	public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
	private final int maxCount;
	private final int maxDamage;
	private final class_1304 equipmentSlot;
	private final Map<class_9331<?>, Object> settingsComponents;

	public class_1792(class_1793 settings) {
		// Vanilla throws for a damageable stackable item; this forces 1.
		this.maxCount = settings.maxDamage > 0 ? 1 : settings.maxCount;
		this.maxDamage = settings.maxDamage;
		this.equipmentSlot = settings.equipmentSlot;
		this.settingsComponents = new LinkedHashMap<>(settings.components);
	}

	public class_1792 method_8389() { return this; }
	public class_1799 method_7854() { return new class_1799(this); }
	public int method_7882() { return maxCount; }
	public int method_7841() { return maxDamage; }
	/** Stand-in: the armour slot this item is worn in, or null when it is held. */
	public class_1304 equipmentSlot() { return equipmentSlot; }

	/** Default components: the settings' ones with Fabric's DefaultItemComponentEvents edits on top. */
	public class_9323 method_57347() {
		class_9323.class_9324 builder = class_9323.method_57827();
		settingsComponents.forEach((type, value) -> put(builder, type, value));
		DefaultItemComponentEvents.applyTo(this, builder);
		return builder.method_57838();
	}

	@SuppressWarnings("unchecked")
	private static <T> void put(class_9323.class_9324 builder, class_9331<T> type, Object value) { builder.method_57840(type, (T) value); }

	public String method_7876() { class_2960 id = class_7923.field_41178.method_10221(this); return "item." + id.method_12836() + "." + id.method_12832(); }
	public class_2561 method_7848() { return class_2561.method_43471(this.method_7876()); }
	public class_2561 method_7864(class_1799 stack) { return this.method_7848(); }
	/**
	 * Always passes; vanilla starts eating food items.
	 */
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
	public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
	public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; }

	public static class_1792 method_7867(class_2248 block) { return field_8003.getOrDefault(block, class_1802.field_8162); }

	@Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

	public static class class_1793 {
		int maxCount = 64;
		int maxDamage;
		class_1304 equipmentSlot;
		final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

		/**
		 * Vanilla's defaults hold more components than rarity.
		 */
		public class_1793() { components.put(class_9334.field_50073, class_1814.field_8906); }

		public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
		public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; this.maxCount = 1; return this; }
		public class_1793 method_7894(class_1814 rarity) { return this.method_57349(class_9334.field_50073, rarity); }
		public <T> class_1793 method_57349(class_9331<T> type, T value) { components.put(type, value); return this; }
		/** Stand-in: the armour slot the item is worn in. */
		public class_1793 equipmentSlot(class_1304 slot) { this.equipmentSlot = slot; return this; }
	}
}
