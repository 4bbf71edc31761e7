package com.telmelin.block;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBETags;

import java.util.OptionalInt;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2619;
import net.minecraft.class_9334;

/**
 * A container of discs standing on a jukebox is its playlist: the jukebox plays the discs in turn, and
 * its playlist position is the slot the playing disc came from (-1 = none).
 */
public final class JukeboxPlaylists {
    public static boolean enabled() {
        return VBEConfig.get().previewJukeboxPlaylists;
    }

    /** The next slot after {@code pos} that holds a disc a jukebox can play, wrapping round. */
    public static OptionalInt findNextPlayListPosition(class_1263 container, int pos) {
        int size = container.method_5439();
        // The search starts one past pos and ends at pos itself. For example, size 9 and pos 7 try
        // slots 8, 0, 1 … 7. With size 0 the loop never runs.
        for (int i = 1; i <= size; i++) {
            // floorMod keeps a position of -1 valid, so the search starts at slot 0.
            int slot = Math.floorMod(pos + i, size);
            if (container.method_5438(slot).method_57826(class_9334.field_52175)) return OptionalInt.of(slot);
        }
        return OptionalInt.empty();
    }

    /** The song stopped: its disc goes back to the playlist and the next disc goes in. */
    public static void onSongChanged(class_2619 jukebox) {
        class_1937 level = jukebox.method_10997();
        // Acts on the server side only.
        if (level == null || level.field_9236 || jukebox.method_60784().method_60754()) return;
        class_1799 record = jukebox.method_54079();
        class_1263 container = playlist(level, jukebox.method_11016());
        if (record.method_7960() || container == null) return;
        int pos = ((Access) jukebox).telmelin$playlistPosition();
        // The disc goes back to its own slot only if that slot is in range and still empty.
        // Otherwise it goes to the first empty slot. If the container is full, the disc stays in
        // the jukebox.
        if (pos < 0 || pos >= container.method_5439() || !container.method_5438(pos).method_7960()) {
            pos = -1;
            for (int slot = 0; slot < container.method_5439() && pos < 0; slot++) {
                if (container.method_5438(slot).method_7960()) pos = slot;
            }
            if (pos < 0) return;
        }
        container.method_5447(pos, record);
        jukebox.method_54077(class_1799.field_8037);
        // The search starts after the returned disc's slot. If it is the only disc, the search
        // wraps round to it and the same disc plays again.
        play(jukebox, container, pos);
    }

    /** A jukebox with no record under a playlist starts it. */
    public static void tickWithoutRecord(class_1937 level, class_2338 pos, class_2619 jukebox) {
        class_1263 container = playlist(level, pos);
        if (container != null && jukebox.method_54079().method_7960()) {
            play(jukebox, container, ((Access) jukebox).telmelin$playlistPosition());
        }
    }

    private static void play(class_2619 jukebox, class_1263 container, int pos) {
        OptionalInt next = findNextPlayListPosition(container, pos);
        if (next.isEmpty()) return;
        ((Access) jukebox).telmelin$setPlaylistPosition(next.getAsInt());
        // The disc is taken out of the container, so each disc sits in exactly one place.
        jukebox.method_54077(container.method_5441(next.getAsInt()));
    }

    private static class_1263 playlist(class_1937 level, class_2338 pos) {
        // The block above must be in the tag and carry a container block entity. With the preview
        // off this returns null, so every entry point does nothing.
        return enabled() && level.method_8320(pos.method_10084()).method_26164(VBETags.Blocks.JUKEBOX_CONTAINERS)
                && level.method_8321(pos.method_10084()) instanceof class_1263 container ? container : null;
    }

    public interface Access {
        int telmelin$playlistPosition();

        void telmelin$setPlaylistPosition(int position);
    }

    private JukeboxPlaylists() {}
}
