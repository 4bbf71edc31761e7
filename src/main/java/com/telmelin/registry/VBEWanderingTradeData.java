/*
 * Holds three fixed trade tables as public constants. Each Trade pairs a wanted item id and count
 * with a given item id and count, plus a use limit, a reputation discount and a special string.
 * Each TradeSet pairs an int amount with a List of those trades. All three sets are built once
 * during class initialization through createTrade, and the class keeps no mutable state.
 */
package com.telmelin.registry;

import java.util.List;

public final class VBEWanderingTradeData {

	/**
	 * Components are stored exactly as passed, so nothing here rejects zero or negative counts.
	 * The special string is empty on every entry except the last two of UNCOMMON.
	 */
	public record Trade(
		String wants, int wantsCount, String gives, int givesCount, int maxUses, float reputationDiscount, String special
	) {
	}

	/**
	 * amount is a separate int and is not tied to the list size: BUYING has amount 2 over six
	 * trades, and UNCOMMON has amount 2 over sixteen.
	 */
	public record TradeSet(int amount, List<Trade> trades) {
	}

	/**
	 * Passes its arguments positionally to the Trade constructor, and discount becomes
	 * reputationDiscount. If the record components were reordered, same-typed values such as the
	 * three int counts would swap without a compile error.
	 */
	private static Trade createTrade(
		String wants, int wantsCount, String gives, int givesCount, int maxUses, float discount, String special
	) {
		return new Trade(wants, wantsCount, gives, givesCount, maxUses, discount, special);
	}

	/**
	 * These trades run the other way from COMMON and UNCOMMON, since the trader wants an item and
	 * gives emeralds. For example, the baked_potato entry takes 4 potatoes for 1 emerald and
	 * allows 2 uses, while fermented_spider_eye pays 3 emeralds for one eye.
	 */
	public static final TradeSet BUYING = new TradeSet(2, List.of(
		createTrade("potion#water", 1, "emerald", 1, 2, 0.05f, ""),
		createTrade("water_bucket", 1, "emerald", 2, 2, 0.05f, ""),
		createTrade("milk_bucket", 1, "emerald", 2, 2, 0.05f, ""),
		createTrade("fermented_spider_eye", 1, "emerald", 3, 2, 0.05f, ""),
		createTrade("baked_potato", 4, "emerald", 1, 2, 0.05f, ""),
		createTrade("hay_block", 1, "emerald", 1, 2, 0.05f, "")
	));

	/**
	 * Every entry wants emeralds, gives an item and uses discount 0.05, while maxUses varies by
	 * item. For example, sand gives 8 per emerald with 8 uses, while lily_pad gives 5 per emerald
	 * but only 2 uses. List.of makes each list unmodifiable and rejects null elements.
	 */
	public static final TradeSet COMMON = new TradeSet(5, List.of(
		// Dyes
		createTrade("emerald", 1, "white_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "orange_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "magenta_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "light_blue_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "yellow_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "lime_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "pink_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "gray_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "light_gray_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "cyan_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "purple_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "blue_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "brown_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "green_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "red_dye", 3, 12, 0.05f, ""),
		createTrade("emerald", 1, "black_dye", 3, 12, 0.05f, ""),
		// Items
		createTrade("emerald", 3, "tropical_fish_bucket", 1, 4, 0.05f, ""),
		createTrade("emerald", 3, "pufferfish_bucket", 1, 4, 0.05f, ""),
		createTrade("emerald", 2, "sea_pickle", 1, 5, 0.05f, ""),
		createTrade("emerald", 4, "slime_ball", 1, 5, 0.05f, ""),
		createTrade("emerald", 2, "glowstone", 1, 5, 0.05f, ""),
		createTrade("emerald", 5, "nautilus_shell", 1, 5, 0.05f, ""),
		// Vegetation
		createTrade("emerald", 1, "fern", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "sugar_cane", 1, 8, 0.05f, ""),
		createTrade("emerald", 1, "pumpkin", 1, 4, 0.05f, ""),
		createTrade("emerald", 3, "kelp", 1, 12, 0.05f, ""),
		createTrade("emerald", 3, "cactus", 1, 8, 0.05f, ""),
		createTrade("emerald", 1, "dandelion", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "poppy", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "blue_orchid", 1, 8, 0.05f, ""),
		createTrade("emerald", 1, "allium", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "azure_bluet", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "red_tulip", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "orange_tulip", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "white_tulip", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "pink_tulip", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "oxeye_daisy", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "cornflower", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "lily_of_the_valley", 1, 7, 0.05f, ""),
		createTrade("emerald", 1, "open_eyeblossom", 1, 7, 0.05f, ""),
		// Seeds
		createTrade("emerald", 1, "wheat_seeds", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "beetroot_seeds", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "pumpkin_seeds", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "melon_seeds", 1, 12, 0.05f, ""),
		// Saplings
		createTrade("emerald", 5, "acacia_sapling", 1, 8, 0.05f, ""),
		createTrade("emerald", 5, "birch_sapling", 1, 8, 0.05f, ""),
		createTrade("emerald", 5, "dark_oak_sapling", 1, 8, 0.05f, ""),
		createTrade("emerald", 5, "jungle_sapling", 1, 8, 0.05f, ""),
		createTrade("emerald", 5, "oak_sapling", 1, 8, 0.05f, ""),
		createTrade("emerald", 5, "spruce_sapling", 1, 8, 0.05f, ""),
		createTrade("emerald", 5, "cherry_sapling", 1, 8, 0.05f, ""),
		createTrade("emerald", 5, "pale_oak_sapling", 1, 8, 0.05f, ""),
		createTrade("emerald", 5, "mangrove_propagule", 1, 8, 0.05f, ""),
		createTrade("emerald", 5, "poplar_sapling", 1, 8, 0.05f, ""),
		// Blocks
		createTrade("emerald", 3, "brain_coral_block", 1, 8, 0.05f, ""),
		createTrade("emerald", 3, "bubble_coral_block", 1, 8, 0.05f, ""),
		createTrade("emerald", 3, "fire_coral_block", 1, 8, 0.05f, ""),
		createTrade("emerald", 3, "horn_coral_block", 1, 8, 0.05f, ""),
		createTrade("emerald", 3, "tube_coral_block", 1, 8, 0.05f, ""),
		createTrade("emerald", 1, "vine", 3, 4, 0.05f, ""),
		createTrade("emerald", 1, "pale_hanging_moss", 3, 4, 0.05f, ""),
		createTrade("emerald", 1, "brown_mushroom", 3, 4, 0.05f, ""),
		createTrade("emerald", 1, "red_mushroom", 3, 4, 0.05f, ""),
		createTrade("emerald", 1, "lily_pad", 5, 2, 0.05f, ""),
		createTrade("emerald", 1, "small_dripleaf", 2, 5, 0.05f, ""),
		createTrade("emerald", 1, "sand", 8, 8, 0.05f, ""),
		createTrade("emerald", 1, "red_sand", 4, 6, 0.05f, ""),
		createTrade("emerald", 1, "pointed_dripstone", 2, 5, 0.05f, ""),
		createTrade("emerald", 1, "sulfur_spike", 2, 5, 0.05f, ""),
		createTrade("emerald", 1, "icicle", 2, 5, 0.05f, ""),
		createTrade("emerald", 1, "rooted_dirt", 2, 5, 0.05f, ""),
		createTrade("emerald", 1, "moss_block", 2, 5, 0.05f, ""),
		createTrade("emerald", 1, "pale_moss_block", 2, 5, 0.05f, ""),
		// Natural
		createTrade("emerald", 1, "wildflowers", 1, 12, 0.05f, ""),
		createTrade("emerald", 1, "tall_dry_grass", 1, 12, 0.05f, ""),
		createTrade("emerald", 3, "firefly_bush", 1, 12, 0.05f, ""),
		createTrade("emerald", 2, "golden_dandelion", 1, 12, 0.05f, ""),
		// Etc
		createTrade("emerald", 1, "name_tag", 1, 5, 0.05f, ""),
		createTrade("emerald", 1, "shelf_mushroom", 3, 12, 0.05f, ""),
		createTrade("emerald", 2, "ice_crystal", 1, 5, 0.05f, "")
	));

	/**
	 * iron_pickaxe is the only trade in the three sets with a 0.20 discount instead of 0.05. It
	 * and the potion entry both have maxUses 1 and carry the only non-empty special values.
	 */
	public static final TradeSet UNCOMMON = new TradeSet(2, List.of(
		createTrade("emerald", 1, "packed_ice", 1, 6, 0.05f, ""),
		createTrade("emerald", 6, "blue_ice", 1, 6, 0.05f, ""),
		createTrade("emerald", 1, "gunpowder", 4, 2, 0.05f, ""),
		createTrade("emerald", 3, "podzol", 3, 6, 0.05f, ""),
		// Logs
		createTrade("emerald", 1, "acacia_log", 8, 4, 0.05f, ""),
		createTrade("emerald", 1, "birch_log", 8, 4, 0.05f, ""),
		createTrade("emerald", 1, "dark_oak_log", 8, 4, 0.05f, ""),
		createTrade("emerald", 1, "jungle_log", 8, 4, 0.05f, ""),
		createTrade("emerald", 1, "oak_log", 8, 4, 0.05f, ""),
		createTrade("emerald", 1, "spruce_log", 8, 4, 0.05f, ""),
		createTrade("emerald", 1, "cherry_log", 8, 4, 0.05f, ""),
		createTrade("emerald", 1, "mangrove_log", 8, 4, 0.05f, ""),
		createTrade("emerald", 1, "pale_oak_log", 8, 4, 0.05f, ""),
		createTrade("emerald", 1, "poplar_log", 8, 4, 0.05f, ""),
		// Items
		createTrade("emerald", 1, "iron_pickaxe", 1, 1, 0.20f, "enchant"),
		createTrade("emerald", 5, "potion", 1, 1, 0.05f, "potion:minecraft:long_invisibility")
	));

	/**
	 * Private so the class serves only as a holder of its static constants.
	 */
	private VBEWanderingTradeData() {
	}
}
