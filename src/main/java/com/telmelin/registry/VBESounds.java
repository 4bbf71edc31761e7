package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;

import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Sounds register top to bottom as the class initializes. IRON, SPAWNER and the ice groups read
 * constants declared above them, so those constants must stay earlier in the file. Moving them
 * below would break the simple-name reference or leave a null in the group.
 */
@SuppressWarnings({"unused", "SameParameterValue"})
public final class VBESounds {
    /**
     * Played when an ice block is broken.
     */
    public static final class_3414 ICE_BREAK = register("block.ice.break");
    /**
     * Played when an entity falls on an ice block.
     */
    public static final class_3414 ICE_FALL = register("block.ice.fall");
    /**
     * Played when a player is mining an ice block.
     */
    public static final class_3414 ICE_HIT = register("block.ice.hit");
    /**
     * Played when an ice block is placed.
     */
    public static final class_3414 ICE_PLACE = register("block.ice.place");
    /**
     * Played when an entity walks on an ice block.
     */
    public static final class_3414 ICE_STEP = register("block.ice.step");
    /**
     * Played when an ice crystal block is broken.
     */
    public static final class_3414 ICE_CRYSTAL_BREAK = register("block.ice_crystal.break");
    /**
     * Played when an entity falls on an ice crystal block.
     */
    public static final class_3414 ICE_CRYSTAL_FALL = register("block.ice_crystal.fall");
    /**
     * Played when a player is mining an ice crystal block.
     */
    public static final class_3414 ICE_CRYSTAL_HIT = register("block.ice_crystal.hit");
    /**
     * Played when an ice crystal block is placed.
     */
    public static final class_3414 ICE_CRYSTAL_PLACE = register("block.ice_crystal.place");
    /**
     * Played when an entity walks on an ice crystal block.
     */
    public static final class_3414 ICE_CRYSTAL_STEP = register("block.ice_crystal.step");
    /**
     * Played when an icicle is broken.
     */
    public static final class_3414 ICICLE_BREAK = register("block.icicle.break");
    /**
     * Played when an entity falls on an icicle.
     */
    public static final class_3414 ICICLE_FALL = register("block.icicle.fall");
    /**
     * Played when a player mines an icicle.
     */
    public static final class_3414 ICICLE_HIT = register("block.icicle.hit");
    /**
     * Played when an icicle has landed.
     */
    public static final class_3414 ICICLE_LAND = register("block.icicle.land");
    /**
     * Played when a player places down an icicle.
     */
    public static final class_3414 ICICLE_PLACE = register("block.icicle.place");
    /**
     * Played when an entity walks on an icicle.
     */
    public static final class_3414 ICICLE_STEP = register("block.icicle.step");
    /**
     * Ambient sound of a frostbite.
     */
    public static final class_3414 FROSTBITE_AMBIENT = register("entity.frostbite.ambient");
    /**
     * Played when a frostbite has converted to a zombie.
     */
    public static final class_3414 FROSTBITE_CONVERTED_TO_ZOMBIE = register("entity.frostbite.converted_to_zombie");
    /**
     * Plays when a frostbite dies.
     */
    public static final class_3414 FROSTBITE_DEATH = register("entity.frostbite.death");
    /**
     * Plays when a frostbite is hurt.
     */
    public static final class_3414 FROSTBITE_HURT = register("entity.frostbite.hurt");
    /**
     * Plays when a Frostbite walks.
     */
    public static final class_3414 FROSTBITE_STEP = register("entity.frostbite.step");
    /**
     * Sound when a zombie has converted to a frostbite.
     */
    public static final class_3414 ZOMBIE_CONVERTED_TO_FROSTBITE = register("entity.zombie.converted_to_frostbite");
    /**
     * Plays when an ice ball has broken.
     */
    public static final class_3414 ICE_BALL_BREAK = register("entity.ice_ball.break");
    /**
     * Plays when an ice ball is thrown.
     */
    public static final class_3414 ICE_BALL_THROW = register("entity.ice_ball.throw");
    /**
     * Plays when the freezing effect is applied.
     */
    public static final class_3414 APPLY_EFFECT_FREEZING = register("event.mob_effect.freezing");
    /**
     * Plays when a HUD bubble pops.
     */
    public static final class_3414 HUD_BUBBLE_POP = register("ui.hud.bubble_pop");
    /**
     * Music to accompany the ice caves biome.
     */
    public static final class_3414 MUSIC_ICE_CAVES = register("music.overworld.ice_caves");
    /**
     * A sound event with no audible sound.
     */
    public static final class_3414 INTENTIONALLY_EMPTY = register("intentionally_empty");
    /**
     * A golden dandelion plays this when used.
     *
     * @see #GOLDEN_DANDELION_UNUSE
     */
    public static final class_3414 GOLDEN_DANDELION_USE = register("item.golden_dandelion.use");
    /**
     * A golden dandelion plays this when its use is undone.
     *
     * @see #GOLDEN_DANDELION_USE
     */
    public static final class_3414 GOLDEN_DANDELION_UNUSE = register("item.golden_dandelion.unuse");
    /**
     * Played when a saddle is removed from a mob.
     *
     * @see #HORSE_ARMOR_UNEQUIP
     * @see #LLAMA_CARPET_UNEQUIP
     * @see #ARMOR_UNEQUIP_WOLF
     */
    public static final class_3414 SADDLE_UNEQUIP = register("item.saddle.unequip");
    /**
     * Played when horse armor is removed from a mob.
     *
     * @see #SADDLE_UNEQUIP
     * @see #LLAMA_CARPET_UNEQUIP
     * @see #ARMOR_UNEQUIP_WOLF
     */
    public static final class_3414 HORSE_ARMOR_UNEQUIP = register("item.horse_armor.unequip");
    /**
     * Played when a carpet is removed from a llama.
     *
     * @see #SADDLE_UNEQUIP
     * @see #HORSE_ARMOR_UNEQUIP
     * @see #ARMOR_UNEQUIP_WOLF
     */
    public static final class_3414 LLAMA_CARPET_UNEQUIP = register("item.llama_carpet.unequip");
    /**
     * Played when armor is removed from a wolf.
     *
     * @see #SADDLE_UNEQUIP
     * @see #HORSE_ARMOR_UNEQUIP
     * @see #LLAMA_CARPET_UNEQUIP
     */
    public static final class_3414 ARMOR_UNEQUIP_WOLF = register("item.armor.unequip_wolf");
    /**
     * Plays when an iron block is broken.
     */
    public static final class_3414 IRON_BREAK = register("block.iron.break");
    /**
     * Plays when an entity falls on an iron block.
     */
    public static final class_3414 IRON_FALL = register("block.iron.fall");
    /**
     * Plays while an iron block is being mined.
     */
    public static final class_3414 IRON_HIT = register("block.iron.hit");
    /**
     * Plays whenever an iron block is placed.
     */
    public static final class_3414 IRON_PLACE = register("block.iron.place");
    /**
     * Plays while an iron block is being walked on.
     */
    public static final class_3414 IRON_STEP = register("block.iron.step");
    /**
     * Plays when a spawner has been broken.
     */
    public static final class_3414 SPAWNER_BREAK = register("block.spawner.break");
    /**
     * Plays when an entity falls on a spawner.
     */
    public static final class_3414 SPAWNER_FALL = register("block.spawner.fall");
    /**
     * Plays while a spawner is being mined.
     */
    public static final class_3414 SPAWNER_HIT = register("block.spawner.hit");
    /**
     * Plays whenever a spawner is placed.
     */
    public static final class_3414 SPAWNER_PLACE = register("block.spawner.place");
    /**
     * Plays when a spawner is walked on.
     */
    public static final class_3414 SPAWNER_STEP = register("block.spawner.step");

    /**
     * A group of sounds for an iron block.
     *
     * @see #IRON_BREAK
     * @see #IRON_FALL
     * @see #IRON_HIT
     * @see #IRON_PLACE
     * @see #IRON_STEP
     */
    public static final class_2498 IRON = new class_2498(1, 1, IRON_BREAK, IRON_STEP, IRON_PLACE, IRON_HIT, IRON_FALL);
    /**
     * A group of sounds for a spawner.
     *
     * @see #SPAWNER_BREAK
     * @see #SPAWNER_FALL
     * @see #SPAWNER_HIT
     * @see #SPAWNER_PLACE
     * @see #SPAWNER_STEP
     */
    public static final class_2498 SPAWNER = new class_2498(1, 1, SPAWNER_BREAK, SPAWNER_STEP, SPAWNER_PLACE, SPAWNER_HIT, SPAWNER_FALL);

    /**
     * Trumpet note block sounds, one for each oxidation stage.
     */
    public static final class_3414
            NOTE_BLOCK_TRUMPET = register("block.note_block.trumpet"),
            NOTE_BLOCK_TRUMPET_EXPOSED = register("block.note_block.trumpet_exposed"),
            NOTE_BLOCK_TRUMPET_WEATHERED = register("block.note_block.trumpet_weathered"),
            NOTE_BLOCK_TRUMPET_OXIDIZED = register("block.note_block.trumpet_oxidized");

    /**
     * Groups of sounds for ice blocks.
     */
    public static final class_2498
            ICE = new class_2498(1, 1, ICE_BREAK, ICE_STEP, ICE_PLACE, ICE_HIT, ICE_FALL),
            ICE_CRYSTAL = new class_2498(1, 1, ICE_CRYSTAL_BREAK, ICE_CRYSTAL_STEP, ICE_CRYSTAL_PLACE, ICE_CRYSTAL_HIT, ICE_CRYSTAL_FALL),
            ICICLE = new class_2498(1, 1, ICICLE_BREAK, ICICLE_STEP, ICICLE_PLACE, ICICLE_HIT, ICICLE_FALL),
            PACKED_ICE = blockSounds("packed_ice"),
            BLUE_ICE = blockSounds("blue_ice"),
            FROSTED_ICE = blockSounds("frosted_ice"),
            BRITTLE_ICE = blockSounds("brittle_ice");

    // These three are declared after the groups, so they register after every blockSounds id. Keep
    // new entries below the groups unless a group needs them.
    public static final class_3414
            BRITTLE_ICE_CRACK = register("block.brittle_ice.crack"),
            DROWNED_CONVERTED_TO_ZOMBIE = register("entity.drowned.converted_to_zombie"),
            ICE_AMBIENT = register("block.ice.ambient");

    // Builds the five ids for one block and passes them in the order break, step, place, hit,
    // fall, which matches the explicit groups above and not the field order. Java evaluates the
    // arguments left to right, so they also register in that order. For example, "packed_ice"
    // gives "block.packed_ice.break", then "block.packed_ice.step", "block.packed_ice.place",
    // "block.packed_ice.hit" and "block.packed_ice.fall".
    private static class_2498 blockSounds(String id) {
        return new class_2498(1, 1,
                register("block." + id + ".break"),
                register("block." + id + ".step"),
                register("block." + id + ".place"),
                register("block." + id + ".hit"),
                register("block." + id + ".fall")
        );
    }

    // Reuses an already registered sound event with the same id instead of registering it twice.
    private static class_3414 register(String name) {
        // The same helper builds the id for both the lookup and the registration, so the two can
        // never disagree.
        class_2960 id = VanillaBackportExtras.id(name);
        // A null result is taken to mean the id is not registered yet. Any other result is
        // returned as is, so repeated names share one event.
        class_3414 event = class_7923.field_41172.method_10223(id);
        // The event is made from the same id it is registered under, so the key and the event's
        // own id always match.
        return event != null ? event : class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    // Empty on purpose: calling it loads the class and runs every static registration above,
    // including the blockSounds groups.
    public static void init() {}

    private VBESounds() {}
}
