/*
 * Covers both ways an ice ball leaves its stack, a player's use and a dispenser, and then what
 * happens when the dispensed ball reaches a block. Results are read from the level's entity and
 * sound lists. lastBall takes the newest entity, so each check runs right after the throw it
 * inspects.
 */
package com.telmelin.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.telmelin.registry.VBEItems;
import com.telmelin.registry.VBESounds;

import java.util.UUID;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1680;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IceBallTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    /**
     * Casts the most recently added entity, so it must be called before anything else spawns.
     */
    private static class_1680 lastBall(class_3218 level) {
        return (class_1680) level.entities.get(level.entities.size() - 1);
    }

    @Test
    void usingOrDispensingItThrowsAnIceBall() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        class_3222 player = new class_3222(null, level, new GameProfile(UUID.randomUUID(), "p"));
        player.method_6122(class_1268.field_5808, new class_1799(VBEItems.ICE_BALL, 3));
        VBEItems.ICE_BALL.method_7836(level, player, class_1268.field_5808);
        // A stack of 3 minus one throw leaves 2.
        assertEquals(2, player.method_5998(class_1268.field_5808).method_7947());
        assertEquals(VBEItems.ICE_BALL, lastBall(level).method_7495().method_7909());
        assertTrue(level.playedSounds.stream().anyMatch(s -> s.sound() == VBESounds.ICE_BALL_THROW));

        class_2338 pos = new class_2338(0, 64, 0);
        class_1799 stack = new class_1799(VBEItems.ICE_BALL, 2);
        // Runs the dispense behaviour registered for ICE_BALL with a dispenser state at pos.
        // Dispensing from a stack of 2 must take exactly one, leaving 1.
        class_2315.field_10919.get(VBEItems.ICE_BALL).dispense(new class_2342(level, pos,
                new class_2315(class_4970.class_2251.method_9637()).method_9564().method_11657(class_2315.field_10918, class_2350.field_11036)), stack);
        assertEquals(1, stack.method_7947());
        class_1680 ball = lastBall(level);
        // More than 0.5 on the middle velocity component shows a fast launch in the dispenser's
        // facing direction.
        assertTrue(ball.method_18798().field_1351 > 0.5);

        // A block three above the dispenser lies in the ball's path. Within five ticks the ball
        // must hit it, be removed and play the break sound.
        level.method_8501(pos.method_10086(3), class_2246.field_10340.method_9564());
        for (int i = 0; i < 5; i++) ball.method_5773();
        assertTrue(ball.method_31481());
        assertTrue(level.playedSounds.stream().anyMatch(s -> s.sound() == VBESounds.ICE_BALL_BREAK));
    }
}
