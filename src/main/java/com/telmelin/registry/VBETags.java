package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2582;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Tag keys grouped by the registry they belong to. There is no init(), because each nested class
 * builds its keys on first use and no registration has to be forced.
 */
public final class VBETags {
    /**
     * Every key pairs field_41254 with an id. DROPS_WITHOUT_TOOL alone is built with modId instead
     * of id, so it follows that helper's namespace, and changing one helper does not move all
     * keys.
     */
    public static final class Blocks {
        /**
         * Copper blocks.
         */
        public static final class_6862<class_2248> COPPER = class_6862.method_40092(class_7924.field_41254, VanillaBackportExtras.id("copper"));
        /**
         * Blocks that melt an icicle placed above them.
         */
        public static final class_6862<class_2248> MELTS_ICICLE_ABOVE = class_6862.method_40092(class_7924.field_41254, VanillaBackportExtras.id("melts_icicle_above"));
        /**
         * All blocks in which ice cave ores can generate inside.
         */
        public static final class_6862<class_2248> ICE_CAVE_ORE_REPLACEABLES = class_6862.method_40092(class_7924.field_41254, VanillaBackportExtras.id("ice_cave_ore_replaceables"));
        /**
         * The blocks that bats can spawn on.
         */
        public static final class_6862<class_2248> BATS_SPAWNABLE_ON = class_6862.method_40092(class_7924.field_41254, VanillaBackportExtras.id("bats_spawnable_on"));
        /**
         * All blocks which drop, regardless if there is a tool.
         */
        public static final class_6862<class_2248> DROPS_WITHOUT_TOOL = class_6862.method_40092(class_7924.field_41254, VanillaBackportExtras.modId("drops_without_tool"));
        /**
         * All blocks which gliding players can pass through.
         */
        public static final class_6862<class_2248> CAN_GLIDE_THROUGH = class_6862.method_40092(class_7924.field_41254, VanillaBackportExtras.id("can_glide_through"));
        /**
         * The blocks that a large icicle can replace.
         */
        public static final class_6862<class_2248> LARGE_ICICLE_REPLACEABLE = class_6862.method_40092(class_7924.field_41254, VanillaBackportExtras.id("large_icicle_replaceable"));
        /**
         * Ice blocks that occlude the faces of neighbouring blocks.
         */
        public static final class_6862<class_2248> FACE_OCCLUDING_ICE_BLOCKS = class_6862.method_40092(class_7924.field_41254, VanillaBackportExtras.id("face_occluding_ice_blocks"));
        /**
         * Blocks that are containers of discs.
         */
        public static final class_6862<class_2248> JUKEBOX_CONTAINERS = class_6862.method_40092(class_7924.field_41254, VanillaBackportExtras.id("jukebox_containers"));

        /**
         * The blocks that an ice crevasse can replace.
         */
        public static final class_6862<class_2248> ICE_CREVASSE_REPLACEABLES = class_6862.method_40092(class_7924.field_41254, VanillaBackportExtras.id("ice_crevasse_replaceables"));
    }

    /**
     * Every key pairs field_41197 with an id. WOLF_EXTRA_FOOD alone is built with modId instead of
     * id, so it follows that helper's namespace.
     */
    public static final class Items {
        /**
         * The preferred weapons the Frostbite will attempt to wield.
         */
        public static final class_6862<class_1792> FROSTBITE_PREFERRED_WEAPONS = class_6862.method_40092(class_7924.field_41197, VanillaBackportExtras.id("frostbite_preferred_weapons"));
        /**
         * Extra food items for wolves.
         */
        public static final class_6862<class_1792> WOLF_EXTRA_FOOD = class_6862.method_40092(class_7924.field_41197, VanillaBackportExtras.modId("wolf_extra_food"));
        /**
         * Built like its neighbours; only the key is created here, and no item is added to it in
         * this file.
         */
        public static final class_6862<class_1792> MAP_INVISIBILITY_EQUIPMENT = class_6862.method_40092(class_7924.field_41197, VanillaBackportExtras.id("map_invisibility_equipment"));
        /**
         * The preferred weapons the Drowned will attempt to wield.
         */
        public static final class_6862<class_1792> DROWNED_PREFERRED_WEAPONS = class_6862.method_40092(class_7924.field_41197, VanillaBackportExtras.id("drowned_preferred_weapons"));
        /**
         * The preferred weapons the Pillager will attempt to wield.
         */
        public static final class_6862<class_1792> PILLAGER_PREFERRED_WEAPONS = class_6862.method_40092(class_7924.field_41197, VanillaBackportExtras.id("pillager_preferred_weapons"));
        /**
         * The preferred weapons the Piglin will attempt to wield.
         */
        public static final class_6862<class_1792> PIGLIN_PREFERRED_WEAPONS = class_6862.method_40092(class_7924.field_41197, VanillaBackportExtras.id("piglin_preferred_weapons"));
        /**
         * The preferred weapons the Skeleton will attempt to wield.
         */
        public static final class_6862<class_1792> SKELETON_PREFERRED_WEAPONS = class_6862.method_40092(class_7924.field_41197, VanillaBackportExtras.id("skeleton_preferred_weapons"));
        /**
         * Items that can knock back players even with zero damage.
         */
        public static final class_6862<class_1792> KNOCKS_BACK_PLAYERS_EVEN_WITH_ZERO_DAMAGE = class_6862.method_40092(class_7924.field_41197, VanillaBackportExtras.id("knocks_back_players_even_with_zero_damage"));
    }

    /**
     * The keys here are typed class_1299<?>, so one tag can cover entity types of any kind.
     */
    public static final class EntityTypes {
        /**
         * A tag containing all entities that will not break any brittle ice.
         */
        public static final class_6862<class_1299<?>> DOES_NOT_BREAK_BRITTLE_ICE = class_6862.method_40092(class_7924.field_41266, VanillaBackportExtras.id("does_not_break_brittle_ice"));
        /**
         * A tag containing all entities that cannot be age-locked.
         */
        public static final class_6862<class_1299<?>> CANNOT_BE_AGE_LOCKED = class_6862.method_40092(class_7924.field_41266, VanillaBackportExtras.id("cannot_be_age_locked"));
    }

    /**
     * The ids carry a "pattern_item/" path segment, so the tag files sit one folder deeper than
     * the other tags' files.
     */
    public static final class BannerPatterns {
        /**
         * The patterns of the field masoned banner pattern item.
         */
        public static final class_6862<class_2582> PATTERN_ITEM_FIELD_MASONED = class_6862.method_40092(class_7924.field_41252, VanillaBackportExtras.id("pattern_item/field_masoned"));
        /**
         * The patterns of the bordure indented banner pattern item.
         */
        public static final class_6862<class_2582> PATTERN_ITEM_BORDURE_INDENTED = class_6862.method_40092(class_7924.field_41252, VanillaBackportExtras.id("pattern_item/bordure_indented"));
    }

    /**
     * Only the key is made here; which biomes it holds is not decided in this file.
     */
    public static final class Biomes {
        /**
         * Biomes that spawn cold mob variants underground.
         */
        public static final class_6862<class_1959> SPAWNS_COLD_VARIANTS_UNDERGROUND = class_6862.method_40092(class_7924.field_41236, VanillaBackportExtras.id("spawns_cold_variants_underground"));
    }

    /**
     * A holder of constants only; the private constructor keeps it from being instantiated.
     */
    private VBETags() {}
}
