/*
 * Tests playlists for a chest sitting directly on a jukebox. The chest opens a JukeboxMenu whose
 * data slot 0 mirrors the jukebox's playlist position, with -1 meaning no position. On ticks, the
 * jukebox takes discs from chest slots and puts each finished disc back. The position is read and
 * written through the JukeboxPlaylists.Access cast on the jukebox block entity and is saved with
 * it.
 */
package com.telmelin.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmelin.config.VBEConfig;
import com.telmelin.menu.JukeboxMenu;

import java.util.OptionalInt;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JukeboxPlaylistsTest {
    static final class_2338 POS = new class_2338(0, 64, 0);

    @BeforeAll
    static void start() {
        Launcher.start();
    }

    /**
     * Jukebox at POS with a chest on the block above, the layout the level-based tests start from.
     */
    static class_3218 levelWithChestOnJukebox() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        level.method_8501(POS, class_2246.JUKEBOX.method_9564());
        level.method_8501(POS.method_10084(), class_2246.field_10034.method_9564());
        return level;
    }

    /**
     * Reads the playlist position of the block entity at POS, which must be a jukebox for the
     * Access cast to succeed.
     */
    static int position(class_1937 level) {
        return ((JukeboxPlaylists.Access) level.method_8321(POS)).telmelin$playlistPosition();
    }

    @Test
    void chestOnJukeboxOpensMenuOnItsPosition() {
        class_3218 level = levelWithChestOnJukebox();
        class_2595 chest = (class_2595) level.method_8321(POS.method_10084());
        class_3913 data = assertInstanceOf(JukeboxMenu.class, chest.method_5465(1, new class_1661(null))).properties().get(0);
        // A fresh jukebox has no position (-1); writing 7 through the menu's data slot changes the
        // jukebox itself.
        assertEquals(-1, data.method_17390(0));
        data.method_17391(0, 7);
        assertEquals(7, position(level));
        // With the preview flag off, the chest opens a plain menu and the jukebox ignores it. A
        // disc in slot 0 stays put after a tick, and a disc inserted by hand is not returned after
        // 71 * 20 = 1420 ticks (71 seconds at 20 ticks per second).
        VBEConfig.get().previewJukeboxPlaylists = false;
        assertFalse(chest.method_5465(1, new class_1661(null)) instanceof JukeboxMenu);
        class_2619 jukebox = (class_2619) level.method_8321(POS);
        chest.method_5447(0, new class_1799(class_1802.field_8075));
        level.tickBlocks();
        assertTrue(jukebox.method_54079().method_7960());
        jukebox.method_54077(new class_1799(class_1802.field_8731));
        for (int i = 0; i < 71 * 20; i++) level.tickBlocks();
        VBEConfig.get().previewJukeboxPlaylists = true;
        assertTrue(jukebox.method_54079().method_31574(class_1802.field_8731) && chest.method_5438(0).method_31574(class_1802.field_8075));
        // Once POS holds field_10340 instead of a jukebox, the chest's menu is plain again, even
        // with the flag back on.
        level.method_8501(POS, class_2246.field_10340.method_9564());
        assertFalse(chest.method_5465(1, new class_1661(null)) instanceof JukeboxMenu);
    }

    @Test
    void nextPositionSkipsToTheNextDiscAndWraps() {
        // getPlayingNextPos searches forward from the current position and wraps. With discs in
        // slots 2, 3 and 5, the search from 2 returns 5, passing over slot 3 whose
        // class_1802.field_8687 is not taken, and the search from 5 wraps to 2.
        class_1277 chest = new class_1277(27);
        class_3919 data = new class_3919(1);
        JukeboxMenu menu = new JukeboxMenu(1, new class_1661(null), chest, data);
        data.method_17391(0, 2);
        // An empty chest gives no next position.
        assertEquals(OptionalInt.empty(), menu.getPlayingNextPos());
        chest.method_5447(2, new class_1799(class_1802.field_8075));
        chest.method_5447(3, new class_1799(class_1802.field_8687));
        chest.method_5447(5, new class_1799(class_1802.field_8731));
        assertEquals(OptionalInt.of(5), menu.getPlayingNextPos());
        data.method_17391(0, 5);
        assertEquals(OptionalInt.of(2), menu.getPlayingNextPos());
        // Position -1 gives no next position, even with discs present.
        data.method_17391(0, -1);
        assertEquals(OptionalInt.empty(), menu.getPlayingNextPos());
    }

    @Test
    void jukeboxStartsThePlaylistAndPlaysTheNextDiscWhenASongEnds() {
        class_3218 level = levelWithChestOnJukebox();
        class_2595 chest = (class_2595) level.method_8321(POS.method_10084());
        class_2619 jukebox = (class_2619) level.method_8321(POS);
        chest.method_5447(0, new class_1799(class_1802.field_8731));
        chest.method_5447(3, new class_1799(class_1802.field_8075));
        // One tick moves the disc from slot 0 into the jukebox, records position 0 and sets the
        // state's class_2387.field_11180 to true.
        level.tickBlocks();
        assertTrue(jukebox.method_54079().method_31574(class_1802.field_8731));
        assertTrue(chest.method_5438(0).method_7960());
        assertEquals(0, position(level));
        assertTrue(level.method_8320(POS).method_11654(class_2387.field_11180));
        // After 1420 ticks the first disc is back in slot 0 and the disc from slot 3 is playing,
        // with position 3.
        for (int i = 0; i < 71 * 20; i++) level.tickBlocks();
        assertTrue(jukebox.method_54079().method_31574(class_1802.field_8075));
        assertTrue(jukebox.method_60784().method_60754());
        assertTrue(chest.method_5438(0).method_31574(class_1802.field_8731));
        assertTrue(chest.method_5438(3).method_7960());
        assertEquals(3, position(level));
    }

    @Test
    void endedDiscGoesToAFreeSlotOrStaysWhenTheChestIsFull() {
        class_3218 level = levelWithChestOnJukebox();
        class_2595 chest = (class_2595) level.method_8321(POS.method_10084());
        class_2619 jukebox = (class_2619) level.method_8321(POS);
        // Slots 1 to 26 hold field_8687, which is not picked, and slot 4 holds the one playable
        // disc.
        for (int slot = 1; slot < 27; slot++) chest.method_5447(slot, new class_1799(class_1802.field_8687));
        chest.method_5447(4, new class_1799(class_1802.field_8731));
        level.tickBlocks();
        // Refilling slot 4 leaves slot 0 as the chest's only free slot when the song ends.
        chest.method_5447(4, new class_1799(class_1802.field_8687));
        for (int i = 0; i < 71 * 20; i++) level.tickBlocks();
        // The finished disc went to slot 0, and the search from position 4 then wrapped to slot 0
        // and started it again, leaving slot 0 empty and position 0.
        assertTrue(jukebox.method_54079().method_31574(class_1802.field_8731));
        assertTrue(chest.method_5438(0).method_7960() && position(level) == 0);
        // With slot 0 filled as well, the chest has no room, so after the song the disc stays in
        // the jukebox and is not playing.
        chest.method_5447(0, new class_1799(class_1802.field_8687));
        for (int i = 0; i < 71 * 20; i++) level.tickBlocks();
        assertTrue(jukebox.method_54079().method_31574(class_1802.field_8731));
        assertFalse(jukebox.method_60784().method_60754());
    }

    @Test
    void positionIsSavedWithTheJukebox() {
        class_2680 state = class_2246.JUKEBOX.method_9564();
        class_2619 saved = new class_2619(POS, state);
        ((JukeboxPlaylists.Access) saved).telmelin$setPlaylistPosition(5);
        class_2619 loaded = new class_2619(POS, state);
        // Loading a save made at position 5 restores 5.
        loaded.method_58690(saved.method_38244(null), null);
        assertEquals(5, ((JukeboxPlaylists.Access) loaded).telmelin$playlistPosition());
        // Loading a save from a jukebox that never had a position resets the value to -1 instead
        // of keeping the earlier 5.
        loaded.method_58690(new class_2619(POS, state).method_38244(null), null);
        assertEquals(-1, ((JukeboxPlaylists.Access) loaded).telmelin$playlistPosition());
    }
}
