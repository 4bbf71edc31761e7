/*
 * Reads the default component map of three vanilla items and checks each for the rarity value the
 * test expects, so any change to the rarity assignment shows up here as a mismatch.
 */
package com.telmelin.gameplay;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemRaritiesTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    @Test
    void theListedItemsGetTheirRarity() {
        assertEquals(class_1814.field_8907, class_1802.field_43193.method_57347().method_57829(class_9334.field_50073));
        assertEquals(class_1814.field_8904, class_1802.field_8833.method_57347().method_57829(class_9334.field_50073));
        assertEquals(class_1814.field_8906, class_1802.field_8543.method_57347().method_57829(class_9334.field_50073));
    }
}
