/*
 * Maps vanilla adult animal sound events to baby versions registered by this class. The static
 * initializer registers entity.baby_<animal>.<sound> for each SOUNDS entry and stores it under
 * animal.sound. forBaby parses an incoming minecraft event id with ADULT to rebuild that key, and
 * returns the given event when nothing matches.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class BabySounds {
    private static final Map<String, List<String>> SOUNDS = Map.of(
        "cat", List.of("ambient", "beg_for_food", "death", "eat", "hiss", "hurt", "purr", "purreow", "stray_ambient"),
        "chicken", List.of("ambient", "death", "hurt", "step"),
        "horse", List.of("ambient", "angry", "breathe", "death", "eat", "hurt", "land", "step"),
        "pig", List.of("ambient", "death", "eat", "hurt", "step"),
        "wolf", List.of("ambient", "death", "growl", "hurt", "pant", "step", "whine")
    );
    
    /**
     * Group 1 is the animal and group 2 the sound. An optional _suffix after the animal is
     * skipped, so entity.wolf_xyz.growl and entity.wolf.growl both give wolf.growl.
     */
    private static final Pattern ADULT = Pattern.compile("entity\\.(cat|chicken|horse|pig|wolf)(?:_[a-z]+)?\\.([a-z_]+)");
    private static final Map<String, class_3414> BABY = new HashMap<>();
    
    static {
        SOUNDS.forEach((animal, sounds) -> sounds.forEach(sound -> {
            String name = "entity.baby_" + animal + "." + sound;
            class_2960 id = VanillaBackportExtras.id(name);
            class_3414 event = class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
            BABY.put(animal + "." + sound, event);
        }));
    }
    
    public static void init() {}
    
    public static class_3414 forBaby(class_3414 event) {
        class_2960 id = event.method_14833();
        if (!id.method_12836().equals("minecraft")) return event;
        Matcher matcher = ADULT.matcher(id.method_12832());
        if (!matcher.matches()) return event;
        // A matched id whose key is absent from BABY, e.g. entity.wolf.howl giving wolf.howl,
        // keeps the adult event.
        return BABY.getOrDefault(matcher.group(1) + "." + matcher.group(2), event);
    }
    
    private BabySounds() {}
}
