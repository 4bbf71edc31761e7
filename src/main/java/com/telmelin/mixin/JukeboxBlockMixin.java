/*
 * Adds a ticker where vanilla returns none for jukebox block entities on the server. Each tick,
 * the ticker hands the jukebox to JukeboxPlaylists.tickWithoutRecord.
 */
package com.telmelin.mixin;

import com.telmelin.block.JukeboxPlaylists;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2387;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2619;
import net.minecraft.class_2680;
import net.minecraft.class_5558;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When vanilla gives a jukebox no ticker, supplies a server-side one so the
 * playlist can advance without a record.
 */
@Mixin(class_2387.class)
public abstract class JukeboxBlockMixin {
    /**
     * Runs at RETURN so vanilla's ticker, when present, is seen first.
     */
    @Inject(method = "getTicker", at = @At("RETURN"), cancellable = true)
    private <T extends class_2586> void telmelin$playlistTicker(
            class_1937 level, class_2680 state, class_2591<T> type, CallbackInfoReturnable<class_5558<T>> cir) {
        // Keeps any ticker vanilla supplied, skips levels with field_9236 set, and acts only for
        // the class_2591.field_11907 type.
        if (cir.getReturnValue() != null || level.field_9236 || type != class_2591.field_11907) return;
        // The lambda is built each time getTicker returns null for this type, and it holds no
        // state of its own.
        cir.setReturnValue((tickLevel, pos, tickState, entity) -> {
            // Guards the cast, since the ticker is typed by T and not by the jukebox class.
            if (entity instanceof class_2619 jukebox) {
                JukeboxPlaylists.tickWithoutRecord(tickLevel, pos, jukebox);
            }
        });
    }
}
