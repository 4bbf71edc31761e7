/*
 * Asks a pig for its vanilla ambient sound and reads back the id of the sound the level recorded,
 * so any replacement by the variant or baby logic is visible. The checks cover the rolled adult
 * variant, a forced variant with the adultSoundVariants flag on and off, and a baby with the
 * updateBabies flag on and off.
 */
package com.telmelin.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmelin.config.VBEConfig;

import java.util.List;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1266;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3730;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SoundVariantsTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    /**
     * Requests the vanilla ambient sound. The id of the last recorded sound is what the pig
     * actually played after any replacement.
     */
    private static String ambient(class_3218 level, class_1296 pig) {
        pig.method_5783(class_3417.ENTITY_PIG_AMBIENT, 1.0F, 1.0F);
        return level.playedSounds.get(level.playedSounds.size() - 1).sound().method_14833().toString();
    }

    @Test
    void aPigPlaysItsVariantsSoundAndABabyItsBabySound() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        class_1296 pig = (class_1296) class_1299.field_6093.method_5883(level);
        assertEquals("minecraft:entity.pig.ambient", ambient(level, pig));
        // Initialisation rolls a variant, which must be one of the three names.
        pig.method_5943(level, new class_1266(level.difficulty, 0L, 0L, 0.0F), class_3730.field_16465, null);
        assertTrue(List.of("classic", "mini", "big").contains(AdultSoundVariants.VARIANT.get(pig)));

        // The variant is forced to big so the next checks do not depend on the roll.
        AdultSoundVariants.VARIANT.set(pig, "big");
        assertEquals("minecraft:entity.pig_big.ambient", ambient(level, pig));
        // Turning adultSoundVariants off must fall back to the vanilla sound. The finally block
        // restores the flag.
        VBEConfig.get().adultSoundVariants = false;
        try {
            assertEquals("minecraft:entity.pig.ambient", ambient(level, pig));
        } finally {
            VBEConfig.get().adultSoundVariants = true;
        }
        AdultSoundVariants.VARIANT.set(pig, "classic");
        assertEquals("minecraft:entity.pig.ambient", ambient(level, pig));

        // After method_7217(true) the expected id is the baby one, whatever the variant, unless
        // updateBabies is off.
        pig.method_7217(true);
        assertEquals("minecraft:entity.baby_pig.ambient", ambient(level, pig));
        VBEConfig.get().updateBabies = false;
        try {
            assertEquals("minecraft:entity.pig.ambient", ambient(level, pig));
        } finally {
            VBEConfig.get().updateBabies = true;
        }
    }
}
