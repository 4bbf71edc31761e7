/*
 * Checks the client's input changes by feeding raw key events to the keyboard handler and ticking
 * the player by hand. One static setup builds a client world, a network handler, the player and an
 * interaction manager. There is no per-test reset, so each test restores what it changes: key
 * bindings, the sprint window and the quit setting. rebind refreshes the binding table before key
 * events reach a new binding, and taps drives movement one tick at a time with the player held on
 * the ground.
 */
package com.telmelin.client.input;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.debug.DebugEntries;
import com.telmelin.client.debug.DebugState;
import com.telmelin.client.debug.DebugStatus;
import com.telmelin.config.VBEConfig;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1267;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2535;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InputKeysTest {
    static class_310 mc;
    static class_746 player;

    @BeforeAll
    static void start() {
        System.setProperty("minecraft.runDir", "target");
        Launcher.start();
        mc = class_310.method_1551();
        class_638 world = new class_638(new class_638.class_5271(class_1267.field_5802, false, false), class_1937.field_25179, 8);
        mc.field_1687 = world;
        class_634 connection = new class_634(mc, new class_2535(), new GameProfile(UUID.randomUUID(), "Dev"));
        player = new class_746(mc, world, connection);
        mc.field_1724 = player;
        // The interaction manager is what switches game modes in spectatorHotbarKey.
        mc.field_1761 = new class_636(mc, connection);
        mc.method_1507(null);
    }

    static void key(int key, int action) {
        mc.field_1774.method_1466(mc.method_22683().method_4490(), key, 0, action, 0);
    }

    /**
     * Binds the mapping to a keyboard key code, then rebuilds the lookup from key codes to
     * bindings so that events for the new code find it.
     */
    static void rebind(class_304 mapping, int key) {
        mapping.method_1422(class_3675.class_307.field_1668.method_1447(key));
        class_304.method_1426();
    }

    @Test
    void rebindableKeysInControls() {
        List<class_304> keys = Arrays.asList(mc.field_1690.field_1839);
        assertTrue(keys.containsAll(List.of(ModernKeys.debugModifier, ModernKeys.debugOverlay, ModernKeys.debugCrash,
            ModernKeys.toggleGui, ModernKeys.toggleSpectatorShaderEffects, ModernKeys.spectatorHotbar)));
        // The sort uses the bindings' own ordering; the last binding must be in the debug
        // category, which puts the debug keys at the end of the controls list.
        class_304[] sorted = mc.field_1690.field_1839.clone();
        Arrays.sort(sorted);
        assertEquals("key.categories.spectator", mc.field_1690.field_1906.method_1423());
        assertEquals("key.categories.debug", sorted[sorted.length - 1].method_1423());

        VBEClientConfig.get().debugScreen = "v26_4";
        DebugState.loadProfile("default");
        // Moves the debug modifier to 293. After this, 292 alone must still open the overlay but
        // no longer acts as the modifier for 71.
        rebind(ModernKeys.debugModifier, 293);
        key(292, 1);
        key(71, 1);
        key(71, 0);
        key(292, 0);
        assertEquals(DebugStatus.NEVER, DebugState.status(DebugEntries.CHUNK_BORDERS), "F3 is no longer the modifier");
        assertTrue(mc.method_53526().method_53536(), "but still opens the overlay");
        key(293, 1);
        key(71, 1);
        key(71, 0);
        key(293, 0);
        assertTrue(mc.field_1709.field_4531);
        // Closes the overlay that the first press opened and puts the modifier back, since setup
        // runs only once for the class.
        mc.method_53526().method_53539();
        rebind(ModernKeys.debugModifier, 292);
    }

    @Test
    void spectatorHotbarKey() {
        rebind(ModernKeys.spectatorHotbar, 90);
        // In this game mode the key must do nothing, so commandsUsed stays 0 after a tick.
        mc.field_1761.method_2907(class_1934.field_9215);
        key(90, 1);
        mc.method_1574();
        assertEquals(0, mc.field_1705.method_1739().commandsUsed);
        // After switching to field_9219, the same press, handled on the next tick, counts one
        // command.
        mc.field_1761.method_2907(class_1934.field_9219);
        key(90, 1);
        mc.method_1574();
        assertEquals(1, mc.field_1705.method_1739().commandsUsed);
        // Releases 90 so the key is not left held for other tests.
        key(90, 0);
    }

    /** Pulsa adelante (o salto) en los ticks dados y lo suelta en los demás. */
    static void taps(class_746 player, class_304 key, int ticks, int... pressed) {
        // Example: ticks 4 with pressed 0, 2, 3 gives press, release, press, press, so the second
        // press comes two ticks after the first.
        for (int tick = 0; tick < ticks; tick++) {
            final int t = tick;
            key.method_23481(Arrays.stream(pressed).anyMatch(p -> p == t));
            // The player is put on the ground before each movement tick, so sprint and jump act as
            // they would on land.
            player.method_24830(true);
            player.method_6007();
        }
    }

    @Test
    void sprintWindow() {
        class_304 forward = mc.field_1690.field_1894;
        VBEClientConfig.get().sprintWindow = 3;
        // With a window of 3, presses at ticks 0 and 2 are two ticks apart, and that starts
        // sprinting.
        taps(player, forward, 4, 0, 2, 3);
        assertTrue(player.method_5624());
        // Sprint is cleared by hand before the next case.
        player.method_5728(false);
        // Here the presses at ticks 0 and 4 are four ticks apart, which is past the window of 3.
        taps(player, forward, 6, 0, 4, 5);
        assertFalse(player.method_5624(), "the second tap came too late");
        VBEClientConfig.get().sprintWindow = 0;
        // First forward is held through all four ticks, then tapped at 0 and 2; with a window of
        // 0, neither pattern starts sprinting.
        taps(player, forward, 4, 0, 1, 2, 3);
        taps(player, forward, 4, 0, 2, 3);
        assertFalse(player.method_5624(), "0 turns double-tap sprint off");

        // Setting field_7478 lets a double jump start flying. The jump taps at 0 and 2 must start
        // it even though sprintWindow is still 0.
        player.method_31549().field_7478 = true;
        taps(player, mc.field_1690.jumpKey, 3, 0, 2);
        assertTrue(player.method_31549().field_7479, "double-jump flying keeps its own window");
        // Clears both flying fields, then sets the window to 7 for the tests that follow.
        player.method_31549().field_7479 = player.method_31549().field_7478 = false;
        VBEClientConfig.get().sprintWindow = 7;
    }

    @Test
    void glideOrSneakStopsSprint() {
        VBEConfig.get().glideOrSneakStopsSprint = true;
        // A fresh player on the shared connection, so the flags set here do not touch the class's
        // player.
        class_746 player = new class_746(mc, mc.field_1687, InputKeysTest.player.field_3944);
        class_304 forward = mc.field_1690.field_1894;
        // Sprinting, sneaking and swimming are all set before the first tick; while swimming is
        // on, sprint survives.
        player.method_5728(true);
        player.method_5660(true);
        player.method_5796(true);
        taps(player, forward, 1, 0);
        assertTrue(player.method_5624(), "swimming keeps sprint");
        player.method_5796(false);
        taps(player, forward, 1, 0);
        assertFalse(player.method_5624(), "sneaking on the ground");
        player.method_5660(false);
        player.method_5728(true);
        // method_23669 starts the glide that the last assertion expects to end sprint.
        player.method_23669();
        taps(player, forward, 1, 0);
        assertFalse(player.method_5624(), "gliding");
    }

    @Test
    void quitShortcutsOffRefusesOnlyAltF4() {
        var window = mc.method_22683();
        VBEClientConfig.get().quitShortcuts = false;
        try {
            // Key 293 with modifier 4 is the press the assertion calls Alt+F4. While quitShortcuts
            // is false, the close request right after it is refused.
            mc.field_1774.method_1466(window.method_4490(), 293, 0, 1, 4);
            mc.field_1774.method_1466(window.method_4490(), 293, 0, 0, 4);
            window.setShouldClose(true);
            assertFalse(window.method_22093(), "Alt+F4");
            // A second close request with no Alt+F4 before it goes through, so only the request
            // that follows the shortcut is blocked.
            window.setShouldClose(true);
            assertTrue(window.method_22093(), "another close request");
            VBEClientConfig.get().quitShortcuts = true;
            mc.field_1774.method_1466(window.method_4490(), 293, 0, 1, 4);
            mc.field_1774.method_1466(window.method_4490(), 293, 0, 0, 4);
            assertTrue(window.method_22093());
        } finally {
            // Clears the close flag and the setting even when an assertion fails, because the
            // window and config are shared.
            window.setShouldClose(false);
            VBEClientConfig.get().quitShortcuts = true;
        }
    }
}
