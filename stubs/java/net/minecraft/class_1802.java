/** Stand-in for Minecraft 1.21.1's Items (plain: only what this mod calls). */
package net.minecraft;

/**
 * Vanilla items under their minecraft: ids (block items for blocks the block registry has). A field whose vanilla id is not
 * known here is registered under its own field name (e.g. minecraft:field_41946); its settings are the plain defaults.
 */
public final class class_1802 {
	public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8687 = register("emerald");
	public static final class_1792 field_8065 = disc("music_disc_strad", 188);
	public static final class_1792 field_8075 = disc("music_disc_cat", 185);
	public static final class_1792 field_8081 = block("packed_ice");
	public static final class_1792 field_8106 = block("chest");
	public static final class_1792 field_8137 = register("nether_star");
	public static final class_1792 field_8140 = block("conduit");
	public static final class_1792 field_8144 = disc("music_disc_13", 178);
	public static final class_1792 field_8159 = register("field_8159");
	public static final class_1792 field_8175 = register("saddle", new class_1792(new class_1792.class_1793().method_7889(1)));
	public static final class_1792 field_8178 = block("blue_ice");
	public static final class_1792 field_8179 = register("carrot");
	public static final class_1792 field_8218 = register("field_8218");
	public static final class_1792 field_8283 = register("field_8283");
	public static final class_1792 field_8301 = register("field_8301");
	public static final class_1792 field_8305 = block("sea_lantern");
	public static final class_1792 field_8313 = register("field_8313");
	public static final class_1792 field_8344 = disc("music_disc_mellohi", 96);
	public static final class_1792 field_8355 = disc("music_disc_ward", 251);
	public static final class_1792 field_8367 = register("enchanted_golden_apple");
	public static final class_1792 field_8425 = disc("music_disc_blocks", 345);
	/**
	 * Name tags stack to 64 in Minecraft; here the stack limit is 1.
	 */
	public static final class_1792 field_8448 = register("name_tag", new class_1792(new class_1792.class_1793().method_7889(1)));
	public static final class_1792 field_8463 = register("golden_apple");
	public static final class_1792 field_8469 = register("glass_bottle");
	public static final class_1792 field_8491 = block("dandelion");
	public static final class_1792 field_8498 = register("field_8498");
	public static final class_1792 field_8502 = disc("music_disc_far", 174);
	public static final class_1792 field_8534 = disc("music_disc_mall", 197);
	public static final class_1792 field_8543 = register("snowball", new class_1792(new class_1792.class_1793().method_7889(16)));
	public static final class_1792 field_8547 = register("field_8547");
	/**
	 * The empty bucket stacks to 64 here; Minecraft limits it to 16.
	 */
	public static final class_1792 field_8550 = register("bucket");
	public static final class_1792 field_8598 = register("field_8598");
	public static final class_1792 field_8623 = disc("music_disc_chirp", 185);
	/**
	 * Armor stands stack to 64 here; Minecraft limits them to 16.
	 */
	public static final class_1792 field_8694 = register("armor_stand");
	public static final class_1792 field_8705 = register("water_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
	/**
	 * Minecraft lets dragon heads, wither skeleton skulls and carved pumpkins be worn on the head;
	 * here they get no equipment slot, so equipmentSlot() gives null.
	 */
	public static final class_1792 field_8712 = block("dragon_head");
	public static final class_1792 field_8725 = register("redstone");
	public static final class_1792 field_8731 = disc("music_disc_11", 71);
	public static final class_1792 field_8791 = block("wither_skeleton_skull");
	public static final class_1792 field_8806 = disc("music_disc_wait", 238);
	/**
	 * No chest slot is set, so equipmentSlot() gives null here, although Minecraft's elytra is
	 * worn on the chest.
	 */
	public static final class_1792 field_8833 = register("elytra", new class_1792(new class_1792.class_1793().method_7895(432)));
	public static final class_1792 field_8834 = disc("music_disc_stal", 150);
	public static final class_1792 field_8864 = register("field_8864");
	public static final class_1792 field_8868 = register("shears", new class_1792(new class_1792.class_1793().method_7895(238)));
	public static final class_1792 field_8873 = register("field_8873");
	public static final class_1792 field_8880 = block("poppy");
	public static final class_1792 field_8884 = register("flint_and_steel", new class_1792(new class_1792.class_1793().method_7895(64)));
	public static final class_1792 field_8891 = register("field_8891");
	public static final class_1792 field_17519 = block("carved_pumpkin");
	public static final class_1792 field_20414 = register("honeycomb", new class_5953(new class_1792.class_1793().method_7889(64)));
	public static final class_1792 field_27029 = block("yellow_candle");
	public static final class_1792 field_27061 = block("red_candle");
	public static final class_1792 field_37535 = register("field_37535");
	public static final class_1792 field_38746 = register("echo_shard");
	public static final class_1792 field_38747 = register("recovery_compass");
	public static final class_1792 field_38973 = disc("music_disc_5", 178);
	public static final class_1792 field_38974 = register("disc_fragment_5");
	public static final class_1792 field_39057 = register("field_39057");
	public static final class_1792 field_41946 = register("field_41946");
	public static final class_1792 field_41947 = register("field_41947");
	public static final class_1792 field_41948 = register("field_41948");
	public static final class_1792 field_41949 = register("field_41949");
	public static final class_1792 field_41950 = register("field_41950");
	public static final class_1792 field_41951 = register("field_41951");
	public static final class_1792 field_41952 = register("field_41952");
	public static final class_1792 field_41953 = register("field_41953");
	public static final class_1792 field_41954 = register("field_41954");
	public static final class_1792 field_41955 = register("field_41955");
	public static final class_1792 field_41956 = register("field_41956");
	public static final class_1792 field_41957 = register("field_41957");
	public static final class_1792 field_43193 = block("sniffer_egg");
	public static final class_1792 field_43196 = register("field_43196");
	public static final class_1792 field_43197 = register("field_43197");
	public static final class_1792 field_43198 = register("field_43198");
	public static final class_1792 field_43199 = register("field_43199");
	public static final class_1792 field_43200 = register("field_43200");
	public static final class_1792 field_43201 = register("field_43201");
	public static final class_1792 field_43202 = register("field_43202");
	public static final class_1792 field_43203 = register("field_43203");
	public static final class_1792 field_43204 = register("field_43204");
	public static final class_1792 field_43205 = register("field_43205");
	public static final class_1792 field_43206 = register("field_43206");
	public static final class_1792 field_43207 = register("field_43207");
	public static final class_1792 field_43208 = register("field_43208");
	public static final class_1792 field_43209 = register("field_43209");
	public static final class_1792 field_43210 = register("field_43210");
	public static final class_1792 field_43211 = register("field_43211");
	public static final class_1792 field_43212 = register("field_43212");
	public static final class_1792 field_43213 = register("field_43213");
	public static final class_1792 field_43214 = register("field_43214");
	public static final class_1792 field_43215 = register("field_43215");
	public static final class_1792 field_43216 = register("field_43216");
	public static final class_1792 field_43217 = register("field_43217");
	public static final class_1792 field_43218 = register("field_43218");
	public static final class_1792 field_43219 = register("field_43219");
	public static final class_1792 field_43220 = register("field_43220");
	public static final class_1792 field_44705 = disc("music_disc_relic", 218);
	public static final class_1792 field_49817 = register("field_49817");
	public static final class_1792 field_49818 = register("field_49818");
	public static final class_1792 field_49819 = register("field_49819");
	public static final class_1792 field_49820 = register("field_49820");
	public static final class_1792 field_49822 = register("field_49822");
	public static final class_1792 field_50140 = register("field_50140");
	public static final class_1792 field_51629 = register("field_51629");
	public static final class_1792 field_51630 = register("field_51630");

	static {
		// These all get the default stack limit of 64 here; in Minecraft the honey bottle stacks
		// to 16 and the tropical fish bucket to 1.
		for (String id : new String[] {"wheat", "sugar", "apple", "golden_carrot", "potato", "beetroot", "cod", "salmon", "slime_ball", "sweet_berries", "glow_berries", "torchflower_seeds", "warped_fungus", "tropical_fish_bucket", "beef", "cooked_beef", "porkchop", "cooked_porkchop", "chicken", "cooked_chicken", "mutton", "cooked_mutton", "rabbit", "cooked_rabbit", "rotten_flesh", "arrow", "bone", "stick", "iron_ingot", "leather", "paper", "honey_bottle"}) register(id);
		for (String id : new String[] {"hay_block", "ice", "stone", "dirt", "grass_block", "sand", "bricks"}) block(id);
		for (String[] potion : new String[][] {{"potion"}, {"splash_potion"}, {"lingering_potion"}}) register(potion[0], new class_1792(new class_1792.class_1793().method_7889(1)));
		for (String material : new String[] {"leather", "chainmail", "iron", "golden", "diamond", "netherite"}) {
			int base = switch (material) { case "leather" -> 5; case "golden" -> 7; case "chainmail", "iron" -> 15; case "diamond" -> 33; default -> 37; };
			register(material + "_helmet", armor(11 * base, class_1304.field_6169));
			register(material + "_chestplate", armor(16 * base, class_1304.field_6174));
			register(material + "_leggings", armor(15 * base, class_1304.field_6172));
			register(material + "_boots", armor(13 * base, class_1304.field_6166));
		}
		register("turtle_helmet", armor(275, class_1304.field_6169));
		for (String material : new String[] {"leather", "iron", "golden", "diamond"}) register(material + "_horse_armor", new class_4059(class_4059.class_9076.field_47825, new class_1792.class_1793().method_7889(1)));
		register("wolf_armor", new class_4059(class_4059.class_9076.field_47826, new class_1792.class_1793().method_7895(64)));
		for (String material : new String[] {"wooden", "stone", "iron", "golden", "diamond", "netherite"}) {
			int uses = switch (material) { case "wooden" -> 59; case "stone" -> 131; case "iron" -> 250; case "golden" -> 32; case "diamond" -> 1561; default -> 2031; };
			for (String tool : new String[] {"sword", "axe", "pickaxe", "shovel", "hoe"}) register(material + "_" + tool, new class_1792(new class_1792.class_1793().method_7895(uses)));
		}
		register("bow", new class_1792(new class_1792.class_1793().method_7895(384)));
		register("crossbow", new class_1792(new class_1792.class_1793().method_7895(465)));
		register("trident", new class_1792(new class_1792.class_1793().method_7895(250)));
		for (class_1767 color : class_1767.values()) register(color.method_7792() + "_dye", new class_1769(color, new class_1792.class_1793()));
	}

	private class_1802() {}

	private static class_1792 armor(int durability, class_1304 slot) { return new class_1792(new class_1792.class_1793().method_7895(durability).equipmentSlot(slot)); }

	private static class_1792 register(String id) { return register(id, new class_1792(new class_1792.class_1793())); }

	/** A music disc: it plays a song of the given length in a jukebox. */
	private static class_1792 disc(String id, int seconds) { return register(id, new class_1792(new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_52175, new class_9792(seconds * 20)))); }

	private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item); }

	/** A block item when the block registry holds this id (Blocks is loaded first), else a plain item. */
	private static class_1792 block(String id) {
		try {
			Class.forName("net.minecraft.class_2246");
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		class_2960 key = class_2960.method_60656(id);
		class_2248 block = class_7923.field_41175.method_10223(key);
		if (block != null && key.equals(class_7923.field_41175.method_10221(block))) return register(id, new class_1747(block, new class_1792.class_1793()));
		return register(id);
	}
}
