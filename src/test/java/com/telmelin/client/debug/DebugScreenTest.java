/*
 * Drives the client's debug HUD end to end. A static setup boots the game once, with a client
 * world holding one stone block and a player above it looking down. Each test renders the HUD into
 * a fresh graphics object and searches the text it recorded. reset runs before every test and
 * restores the debug screen setting, the default entry profile, the closed F3 overlay, the
 * hidden-GUI flag, reduced debug info and the open screen, so tests may change any of them freely.
 * Key events go straight to the keyboard handler with action 1 for press and 0 for release.
 */
package com.telmelin.client.debug;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.telmelin.client.config.VBEClientConfig;

import java.util.List;
import java.util.UUID;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1267;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2535;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DebugScreenTest {
    static class_310 mc;
    static class_746 player;

    @BeforeAll
    static void start() {
        System.setProperty("minecraft.runDir", "target");
        Launcher.start();
        mc = class_310.method_1551();
        class_638 world = new class_638(new class_638.class_5271(class_1267.field_5802, false, false), class_1937.field_25179, 8);
        // This stone is the block the looking-at-block entry reports as minecraft:stone.
        world.method_8501(new class_2338(0, 63, 0), class_2246.field_10340.method_9564());
        mc.field_1687 = world;
        player = new class_746(mc, world, new class_634(mc, new class_2535(), new GameProfile(UUID.randomUUID(), "Dev")));
        // A pitch of 90 points the view straight down at the stone at y 63.
        player.method_5808(0.5, 64.0, 0.5, 0.0F, 90.0F);
        mc.field_1724 = player;
    }

    @BeforeEach
    void reset() {
        VBEClientConfig.get().debugScreen = "v26_4";
        DebugState.loadProfile("default");
        // The overlay is toggled only when it is open, so every test starts with F3 closed.
        if (mc.method_53526().method_53536()) mc.method_53526().method_53539();
        mc.field_1690.field_1842 = false;
        player.setReducedDebugInfo(false);
        // Closes any screen a previous test left open, such as the debug options screen.
        mc.method_1507(null);
    }

    /**
     * Renders one HUD frame and returns every string it recorded; each call starts from an empty
     * record.
     */
    static List<String> hud() {
        class_332 graphics = new class_332(mc);
        mc.field_1705.method_1753(graphics, mc.method_60646());
        return graphics.texts();
    }

    /**
     * Matches on substrings, so a part such as "XYZ: " finds the whole coordinate line.
     */
    static boolean drawn(List<String> texts, String part) {
        return texts.stream().anyMatch(t -> t.contains(part));
    }

    @Test
    void entryScreenReplacesVanillaF3() {
        // reset left the overlay closed, so this toggle opens it.
        mc.method_53526().method_53539();
        DebugState.set(DebugEntries.LOOKING_AT_BLOCK_STATE, DebugStatus.IN_OVERLAY);
        List<String> texts = hud();
        assertTrue(drawn(texts, "Minecraft 1.21.1 (1.21.1/"));
        assertTrue(drawn(texts, " fps T: "));
        assertTrue(drawn(texts, "XYZ: "));
        assertTrue(drawn(texts, "minecraft:stone"));
        assertFalse(drawn(texts, "P: "), "the vanilla lines are not drawn");
        // The charts are toggled twice so they are off again before the vanilla check below.
        mc.method_53526().toggleRenderingAndTickCharts();
        assertTrue(drawn(hud(), "FPS"), "F3+2 charts are still drawn");
        mc.method_53526().toggleRenderingAndTickCharts();

        VBEClientConfig.get().debugScreen = "vanilla";
        texts = hud();
        assertTrue(drawn(texts, "P: "));
        assertFalse(drawn(texts, "XYZ: "));
    }

    @Test
    void alwaysOnEntriesShowWithF3Closed() {
        DebugState.loadProfile("performance");
        List<String> texts = hud();
        assertTrue(drawn(texts, " fps T: "));
        assertFalse(drawn(texts, "Used: "), "memory is only in F3");

        // Setting field_1842 is what the assertion calls hiding the GUI; even always-on entries
        // disappear with it.
        mc.field_1690.field_1842 = true;
        assertFalse(drawn(hud(), " fps T: "), "hidden with the GUI");

        mc.field_1690.field_1842 = false;
        DebugState.set(DebugEntries.PLAYER_POSITION, DebugStatus.ALWAYS_ON);
        // With reduced debug info, the position entry stays hidden even though it is set to always
        // on, while fps still shows.
        player.setReducedDebugInfo(true);
        texts = hud();
        assertTrue(drawn(texts, " fps T: "));
        assertFalse(drawn(texts, "XYZ: "), "reduced debug info keeps only the allowed entries");
    }

    static void key(int key, int action) {
        mc.field_1774.method_1466(mc.method_22683().method_4490(), key, 0, action, 0);
    }

    static boolean chat(String part) {
        return mc.field_1705.method_1743().messages.stream().anyMatch(m -> m.getString().contains(part));
    }

    @Test
    void debugKeys() {
        // Key 292 is held as the modifier while the following keys are pressed, and it is released
        // only near the end.
        key(292, 1);
        key(71, 1);
        assertEquals(DebugStatus.ALWAYS_ON, DebugState.status(DebugEntries.CHUNK_BORDERS));
        assertTrue(mc.field_1709.field_4531);
        // Key 66 is pressed twice to check that it toggles rather than only sets.
        key(66, 1);
        assertTrue(mc.method_1561().method_3958());
        key(66, 1);
        assertFalse(mc.method_1561().method_3958());
        key(86, 1);
        assertTrue(chat("1.21.1 (1.21.1/"));
        key(52, 1);
        key(295, 1);
        assertInstanceOf(DebugOptionsScreen.class, mc.field_1755);
        mc.method_1507(null);
        // Releasing the modifier after its combinations were used must not open the overlay. The
        // light map sprite drawn next shows that one of the combinations turned the lightmap
        // viewer on.
        key(292, 0);
        class_332 graphics = new class_332(mc);
        mc.field_1705.method_1753(graphics, mc.method_60646());
        assertTrue(graphics.sprites().contains(class_2960.method_60655("minecraft", "dynamic/light_map_1")));
        assertFalse(mc.method_53526().method_53536(), "a used combination does not open F3");
        // Turns the lightmap viewer back off so it does not show up in later renders.
        LightmapViewer.toggle();
    }

    @Test
    void optionsScreenSavesStatus() {
        mc.method_1507(new DebugOptionsScreen(null));
        class_332 graphics = new class_332(mc);
        mc.field_1755.method_25394(graphics, 0, 0, 0.0F);
        // Finds the drawn row for the fps entry by its exact label, which shows its status as In
        // F3.
        class_332.Draw fps = graphics.draws.stream().filter(d -> String.valueOf(d.content()).equals("fps: In F3")).findFirst().orElseThrow();
        // A press followed by a release one pixel inside the row's top-left corner counts as a
        // click on that row.
        mc.field_1755.method_25402(fps.x() + 1, fps.y() + 1, 0);
        mc.field_1755.method_25406(fps.x() + 1, fps.y() + 1, 0);
        // Reloading from disk proves the click was saved and not only held in memory. fps moved
        // from In F3 to always on, and the other entries kept their profile values.
        VBEClientConfig.load();
        assertEquals(DebugStatus.ALWAYS_ON, DebugState.status(DebugEntries.FPS));
        assertEquals(DebugStatus.IN_OVERLAY, DebugState.status(DebugEntries.MEMORY));
        assertEquals(DebugStatus.NEVER, DebugState.status(DebugEntries.BIOME));
    }
}
