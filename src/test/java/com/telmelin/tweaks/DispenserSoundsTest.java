/*
 * Runs single dispenses from a dispenser at the origin and compares the full list of sounds each
 * one played. Between cases the test sets the block above the origin, or puts a donkey there, to
 * decide whether the dispense can do anything. The helper clears the level's sound list first, so
 * each returned list holds only that dispense's sounds.
 */
package com.telmelin.tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1299;
import net.minecraft.class_1492;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DispenserSoundsTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    /**
     * Clears the recorded sounds, then runs the dispense behaviour registered for the stack's item
     * with a dispenser state at the origin and its facing set through field_10918.
     */
    private static List<class_3414> dispense(class_3218 level, class_1799 stack) {
        level.playedSounds.clear();
        class_2315.field_10919.get(stack.method_7909()).dispense(new class_2342(level, class_2338.field_10980,
                class_2246.DISPENSER.method_9564().method_11657(class_2315.field_10918, class_2350.field_11036)), stack);
        return level.playedSounds.stream().map(class_1937.PlayedSound::sound).toList();
    }

    @Test
    void aDispenserPlaysTheUseSoundOnlyWhenItUsedSomething() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        // The same item dispensed twice gives one sound and then none, so the sound follows
        // whether the dispense did something, not the attempt.
        assertEquals(List.of(class_3417.field_15145), dispense(level, new class_1799(class_1802.field_8884)));
        assertEquals(List.of(), dispense(level, new class_1799(class_1802.field_8884)));

        level.method_8501(class_2338.field_10980.method_10084(), class_2246.field_10124.method_9564());
        // The donkey stands in the space just above the origin and gets method_6766(true) before
        // the chest is dispensed. Afterwards it must report method_6703 true, and the chest sound
        // must be among those played.
        class_1492 donkey = (class_1492) class_1299.field_6067.method_5883(level);
        donkey.method_5814(0.5, 1, 0.5);
        donkey.method_6766(true);
        level.method_8649(donkey);
        assertTrue(dispense(level, new class_1799(class_1802.field_8106)).contains(class_3417.ENTITY_DONKEY_CHEST));
        assertTrue(donkey.method_6703());

        level.method_8501(class_2338.field_10980.method_10084(), class_2246.field_10382.method_9564());
        // Each of these two dispenses must play exactly one sound.
        assertEquals(List.of(class_3417.field_14779), dispense(level, new class_1799(class_1802.field_8469)));
        assertEquals(List.of(class_3417.ITEM_BUCKET_FILL), dispense(level, new class_1799(class_1802.field_8550)));
        // The block is set again before the three-bucket stack because the dispense just before
        // may have changed it. A successful fill then takes one bucket, leaving 2.
        level.method_8501(class_2338.field_10980.method_10084(), class_2246.field_10382.method_9564());
        class_1799 buckets = new class_1799(class_1802.field_8550, 3);
        assertEquals(List.of(class_3417.ITEM_BUCKET_FILL), dispense(level, buckets));
        assertEquals(2, buckets.method_7947());
        // A different block, or none, above the origin gives its own single sound for each of the
        // last two items.
        level.method_8501(class_2338.field_10980.method_10084(), class_2246.COPPER_BLOCK.method_9564());
        assertEquals(List.of(class_3417.field_29543), dispense(level, new class_1799(class_1802.field_20414)));
        level.method_8501(class_2338.field_10980.method_10084(), class_2246.field_10124.method_9564());
        assertEquals(List.of(class_3417.field_14969), dispense(level, new class_1799(class_1802.field_8694)));
    }
}
