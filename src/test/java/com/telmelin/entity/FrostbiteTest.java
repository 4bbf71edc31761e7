/*
 * Checks the frostbite mob at two points: when a spawn egg is used, and when it stays in the block
 * column the second test names as water. Each test builds its own level. The level records spawned
 * entities and played sounds in lists, so the last entry of a list is the result under test.
 * Launcher.start runs once, before both tests.
 */
package com.telmelin.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.mojang.authlib.GameProfile;
import com.telmelin.registry.VBEEntities;
import com.telmelin.registry.VBEItems;
import com.telmelin.registry.VBESounds;

import java.util.UUID;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FrostbiteTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    @Test
    void theSpawnEggSpawnsAFrostbiteWithZombieAttributes() {
        // A fresh level per test keeps the entity list short, so the mob the egg creates is its
        // last element.
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        class_3222 player = new class_3222(null, level, new GameProfile(UUID.randomUUID(), "p"));
        player.method_6122(class_1268.field_5808, new class_1799(VBEItems.FROSTBITE_SPAWN_EGG));
        // The egg is used against the block at y 64, and the assertion below expects the frostbite
        // at y 65, one above it.
        class_2338 pos = new class_2338(0, 64, 0);
        VBEItems.FROSTBITE_SPAWN_EGG.method_7884(new class_1838(player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false)));
        // assertInstanceOf checks the type and also returns the cast value, which the attribute
        // reads below use.
        Frostbite frostbite = assertInstanceOf(Frostbite.class, level.entities.get(level.entities.size() - 1));
        assertEquals(65, frostbite.method_24515().method_10264());
        assertEquals(35.0, frostbite.method_45325(class_5134.field_23717));
        assertEquals(3.0, frostbite.method_45325(class_5134.field_23721));
        // The player held a single egg, so a successful use leaves a count of 0.
        assertEquals(0, player.method_5998(class_1268.field_5808).method_7947());
    }

    @Test
    void underWaterItTurnsBackIntoAZombie() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        // One block state goes at y 63 under the column, and the loop fills y 64, 65 and 66 with
        // another, so a frostbite placed at y 64 is inside a column three blocks high.
        level.method_8501(new class_2338(0, 63, 0), class_2246.field_10340.method_9564());
        for (int y = 64; y < 67; y++) level.method_8501(new class_2338(0, y, 0), class_2246.field_10382.method_9564());
        Frostbite frostbite = VBEEntities.FROSTBITE.method_5883(level);
        // The 0.5 offsets put the entity in the middle of the column at x 0, z 0.
        frostbite.method_5814(0.5, 64, 0.5);
        level.method_8649(frostbite);
        // Ticks up to 902 times and stops as soon as the frostbite is marked removed, so the test
        // does not depend on the exact tick of conversion, and a conversion that never happens
        // ends the loop and fails the asserts below.
        for (int i = 0; i < 902 && !frostbite.method_31481(); i++) frostbite.method_5773();
        // The replacement mob is expected to be the last entity added and the conversion sound the
        // last sound played.
        assertEquals(class_1299.field_6051, level.entities.get(level.entities.size() - 1).method_5864());
        assertEquals(VBESounds.FROSTBITE_CONVERTED_TO_ZOMBIE, level.playedSounds.get(level.playedSounds.size() - 1).sound());
    }
}
