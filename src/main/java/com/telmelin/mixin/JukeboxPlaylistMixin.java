/*
 * Adds a playlist position to each jukebox block entity and exposes it through
 * JukeboxPlaylists.Access so that JukeboxPlaylists can read and set it. On every song change,
 * JukeboxPlaylists.onSongChanged runs before the jukebox's own handling. The position is written
 * with the block entity's saved data and restored when it loads, and -1 marks a jukebox with no
 * position.
 */
package com.telmelin.mixin;

import com.telmelin.block.JukeboxPlaylists;

import net.minecraft.class_2487;
import net.minecraft.class_2619;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps the playlist position on the jukebox, advances it when the song changes and saves it
 * with the block entity.
 */
@Mixin(class_2619.class)
public abstract class JukeboxPlaylistMixin implements JukeboxPlaylists.Access {
    @Unique
    private static final String PLAYLIST_POSITION = "telmelin:playlist_position";

    @Unique
    private int telmelin$playlistPosition = -1;

    @Override
    public int telmelin$playlistPosition() {
        return this.telmelin$playlistPosition;
    }

    @Override
    public void telmelin$setPlaylistPosition(int position) {
        this.telmelin$playlistPosition = position;
    }

    @Inject(method = "onSongChanged", at = @At("HEAD"))
    private void telmelin$advancePlaylist(CallbackInfo ci) {
        // The cast goes through Object because the compiler sees this mixin class, not the jukebox
        // block entity it is merged into.
        JukeboxPlaylists.onSongChanged((class_2619) (Object) this);
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void telmelin$save(class_2487 tag, class_7225.class_7874 registries, CallbackInfo ci) {
        // An unset position is never written, so a later load finds no key and falls back to -1.
        if (this.telmelin$playlistPosition != -1) {
            tag.method_10569(PLAYLIST_POSITION, this.telmelin$playlistPosition);
        }
    }

    @Inject(method = "loadAdditional", at = @At("TAIL"))
    private void telmelin$load(class_2487 tag, class_7225.class_7874 registries, CallbackInfo ci) {
        this.telmelin$playlistPosition = tag.method_10545(PLAYLIST_POSITION) ? tag.method_10550(PLAYLIST_POSITION) : -1;
    }
}
