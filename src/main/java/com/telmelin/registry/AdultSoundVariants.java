/*
 * Gives the four entity types in VARIANTS a per-entity sound variant and swaps their vanilla
 * sounds for variant ones. The static initializer registers one event for each entry in SOUNDS.
 * pick stores a random variant name in the VARIANT entity data only once per entity. forAdult
 * reads that name back to turn a minecraft entity.<animal>.<sound> event into the matching
 * registered variant event, and falls back to the event it was given. Calling the empty init loads
 * the class, which is what runs the registration.
 */
package com.telmelin.registry;

import com.mojang.serialization.Codec;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.config.VBEConfig;
import com.telmelin.platform.Platform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

public final class AdultSoundVariants {
    public static final Platform.EntityData<String> VARIANT = Platform.get().entityData("sound_variant", Codec.STRING);
    
    /**
     * Each list starts with classic, which has no SOUNDS entry; forAdult treats classic as keeping
     * the vanilla sound.
     */
    private static final Map<class_1299<?>, List<String>> VARIANTS = Map.of(
        class_1299.field_6093, List.of("classic", "mini", "big"),
        class_1299.field_6085, List.of("classic", "moody"),
        class_1299.field_6132, List.of("classic", "picky"),
        class_1299.field_16281, List.of("classic", "royal")
    );
    
    private static final Map<class_1299<?>, String> ANIMAL = Map.of(
        class_1299.field_6093, "pig",
        class_1299.field_6085, "cow",
        class_1299.field_6132, "chicken",
        class_1299.field_16281, "cat"
    );
    
    private static final Map<String, List<String>> SOUNDS = Map.of(
        "pig_mini", List.of("ambient", "death", "eat", "hurt"),
        "pig_big", List.of("ambient", "death", "eat", "hurt"),
        "cow_moody", List.of("ambient", "death", "hurt", "step"),
        "chicken_picky", List.of("ambient", "death", "hurt"),
        "cat_royal", List.of("ambient", "beg_for_food", "death", "eat", "hiss", "hurt", "purr", "purreow", "stray_ambient")
    );
    
    private static final Map<String, class_3414> EVENTS = new HashMap<>();
    
    static {
        // The key in EVENTS is set + "/" + sound, e.g. pig_mini/ambient registered under id
        // entity.pig_mini.ambient; forAdult rebuilds exactly this key.
        SOUNDS.forEach((set, sounds) -> sounds.forEach(sound -> {
            class_2960 id = VanillaBackportExtras.id("entity." + set + "." + sound);
            class_3414 event = class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
            EVENTS.put(set + "/" + sound, event);
        }));
    }
    
    public static void init() {}
    
    public static void pick(class_1297 entity, class_5819 random) {
        List<String> variants = VARIANTS.get(entity.method_5864());
        // Only entity types listed in VARIANTS get a value, and a variant already set is kept, so
        // repeated calls never reroll it.
        if (variants == null || VARIANT.get(entity) != null) return;
        // The index is drawn with the list size as bound, so for the three pig variants it is 0, 1
        // or 2.
        VARIANT.set(entity, variants.get(random.method_43048(variants.size())));
    }
    
    public static class_3414 forAdult(class_1297 entity, class_3414 event) {
        String animal = ANIMAL.get(entity.method_5864());
        String variant = animal == null ? null : VARIANT.get(entity);
        if (variant == null || variant.equals("classic") || !VBEConfig.get().adultSoundVariants) return event;
        
        String prefix = "entity." + animal + ".";
        class_2960 id = event.method_14833();
        // Only minecraft-namespace paths under entity.<animal>. are swapped, so events this class
        // registered itself pass through unchanged.
        if (!id.method_12836().equals("minecraft") || !id.method_12832().startsWith(prefix)) return event;
        
        // For a pig with variant mini, minecraft:entity.pig.hurt becomes pig_mini/hurt and is
        // replaced. minecraft:entity.pig.step becomes pig_mini/step, which SOUNDS lacks, so the
        // original event is returned.
        return EVENTS.getOrDefault(animal + "_" + variant + "/" + id.method_12832().substring(prefix.length()), event);
    }
    
    private AdultSoundVariants() {}
}
