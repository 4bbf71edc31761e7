/** Stand-in for Minecraft 1.21.1's Blocks (plain: only what this mod calls). */
package net.minecraft;

/** Vanilla blocks, constructed and registered under their minecraft: ids (unnamed fields: readable names). */
public class class_2246 {
    /**
     * Air, fire, tripwire, vine, oak leaves, iron bars, spawner, powder snow and mycelium are
     * plain blocks here, unlike the game, where each has its own block class and behaviour.
     */
    public static final class_2248 field_10124 = register("air", new class_2248(settings().method_26250().method_9634()));
    public static final class_2248 field_10340 = register("stone", new class_2248(settings().method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_27114 = register("calcite", new class_2248(settings().method_29292().method_9632(0.75F)));
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.WATER, settings().method_9634().method_9632(100.0F)));
    public static final class_2248 LAVA = register("lava", new class_2404(class_3612.LAVA, settings().method_9634().method_9632(100.0F).method_9631(s -> 15)));
    /**
     * Only the water fluid state is kept; the game's bubble column also pushes entities and has a
     * drag property.
     */
    public static final class_2248 field_10422 = register("bubble_column", new class_2248(settings().method_9634()) {
        @Override protected class_3610 method_9545(class_2680 state) { return class_3612.WATER.method_15785(); }
    });
    public static final class_2248 field_10295 = register("ice", new class_2386(ice().method_9640().method_22488()));
    public static final class_2248 field_10225 = register("packed_ice", new class_2248(ice()));
    public static final class_2248 field_10384 = register("blue_ice", new class_2248(settings().method_9632(2.8F).method_9628(0.989F).method_9626(class_2498.GLASS)));
    public static final class_2248 field_10110 = register("frosted_ice", new class_2360(ice().method_9640().method_22488()));
    public static final class_2248 field_10036 = register("fire", new class_2248(settings().method_9634()));
    public static final class_2248 field_10589 = register("tripwire", new class_2248(settings().method_9634()));
    public static final class_2248 OAK_LEAVES = register("oak_leaves", new class_2248(settings().method_9632(0.2F).method_22488()));
    public static final class_2248 field_10085 = register("iron_block", new class_2248(settings().method_29292().method_9629(5.0F, 6.0F).method_9626(class_2498.METAL)));
    public static final class_2248 field_10576 = register("iron_bars", new class_2248(settings().method_29292().method_9629(5.0F, 6.0F).method_9626(class_2498.METAL).method_22488()));
    public static final class_2248 field_10260 = register("spawner", new class_2248(settings().method_29292().method_9632(5.0F).method_9626(class_2498.METAL).method_22488()));
    public static final class_2248 POWDER_SNOW = register("powder_snow", new class_2248(settings().method_9634()));
    public static final class_2248 MYCELIUM = register("mycelium", new class_2248(settings().method_9640().method_9632(0.6F).method_9626(class_2498.field_11535)));
    public static final class_2248 BROWN_MUSHROOM = register("brown_mushroom", new class_2420(settings().method_9634().method_9618().method_9640().method_9626(class_2498.field_11535)));
    public static final class_2248 NOTE_BLOCK = register("note_block", new class_2428(settings().method_9632(0.8F)));
    public static final class_2248 JUKEBOX = register("jukebox", new class_2387(settings().method_9629(2.0F, 6.0F)));
    public static final class_2248 field_10034 = register("chest", new class_2281(settings().method_9632(2.5F)));
    public static final class_2248 DISPENSER = register("dispenser", new class_2315(settings().method_29292().method_9632(3.5F)));
    public static final class_2248 BEEHIVE = register("beehive", new class_4481(settings().method_9632(0.6F)));
    public static final class_2248 HONEY_BLOCK = register("honey_block", new class_4622(settings().method_22488()));
    public static final class_2248 RED_BED = register("red_bed", new class_2244(settings().method_9632(0.2F).method_22488()));
    public static final class_2248 field_10597 = register("vine", new class_2248(settings().method_9634()));
    public static final class_2248 EXPOSED_COPPER = register("exposed_copper", new Copper(class_5955.class_5811.field_28705, settings().method_29292().method_9629(3.0F, 6.0F)));
    public static final class_2248 COPPER_BLOCK = register("copper_block", new Copper(class_5955.class_5811.field_28704, settings().method_29292().method_9629(3.0F, 6.0F)));
    public static final class_2248 WAXED_COPPER_BLOCK = register("waxed_copper_block", new class_2248(settings().method_29292().method_9629(3.0F, 6.0F)));

    static { class_5955.OXIDATION_LEVEL_INCREASES.put(COPPER_BLOCK, EXPOSED_COPPER); }

    /** A copper block at one oxidation stage (vanilla's OxidizableBlock). */
    public static class Copper extends class_2248 implements class_5955 {
        private final class_5955.class_5811 level;

        /**
         * Nothing here ticks randomly, so this copper never oxidises by itself, unlike the game's
         * OxidizableBlock.
         */
        public Copper(class_5955.class_5811 level, class_4970.class_2251 settings) { super(settings); this.level = level; }

        @Override public class_5955.class_5811 method_33622() { return level; }
    }

    private static class_4970.class_2251 settings() { return class_4970.class_2251.method_9637().method_9626(class_2498.STONE); }

    private static class_4970.class_2251 ice() { return settings().method_9632(0.5F).method_9628(0.98F).method_9626(class_2498.GLASS); }

    private static <T extends class_2248> T register(String path, T block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(path), block);
    }
}
