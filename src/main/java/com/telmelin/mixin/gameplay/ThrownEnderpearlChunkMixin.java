/*
 * Extends the pearl tick on server levels. A live pearl whose class_3222 owner can be resolved
 * adds itself to the owner's pearl set and keeps an ENDER_PEARL_TICKET on its current chunk. Two
 * per-entity fields limit how often this happens: a countdown renews the ticket every 39 ticks,
 * and a packed chunk key forces renewal as soon as the pearl crosses into another chunk.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.entity.EnderPearlOwner;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1684;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3857;
import net.minecraft.class_4076;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets a flying ender pearl whose owner is online keep its chunk loaded with a
 * ticket, if {@code enderPearlsLoadChunks} is enabled.
 */
@Mixin(class_1684.class)
public abstract class ThrownEnderpearlChunkMixin extends class_3857 {
    /**
     * Ticks left before renewal. It starts at 0, so the first decrement gives -1 and the first
     * qualifying tick always adds a ticket.
     */
    @Unique
    private long telmelin$ticketTimer;
    /**
     * Packed key of the chunk last ticketed, compared with method_8324 of the current chunk.
     */
    @Unique
    private long telmelin$lastChunk = Long.MIN_VALUE;

    protected ThrownEnderpearlChunkMixin(class_1299<? extends class_3857> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void telmelin$loadChunks(CallbackInfo ci) {
        if (!(this.method_37908() instanceof class_3218 level) || !this.method_5805() || !VBEConfig.get().enderPearlsLoadChunks) {
            return;
        }
        class_3222 owner = telmelin$ownerPlayer(level);
        if (owner == null) {
            return;
        }
        class_1923 chunk = new class_1923(class_4076.method_42615(this.method_23317()), class_4076.method_42615(this.method_23321()));
        // renew the ticket when the timer runs out or the pearl enters another chunk
        if (--this.telmelin$ticketTimer > 0 && chunk.method_8324() == this.telmelin$lastChunk) {
            return;
        }
        // Adding to the owner's set again on every renewal is a no-op for a pearl already present,
        // since it is a Set.
        this.telmelin$lastChunk = chunk.method_8324();
        ((EnderPearlOwner) owner).telmelin$enderPearls().add((class_1684) (Object) this);
        level.method_14197();
        level.method_14178().method_17297(EnderPearlOwner.ENDER_PEARL_TICKET, chunk, 2, chunk);
        this.telmelin$ticketTimer = 39;
    }

    @Unique
    private class_3222 telmelin$ownerPlayer(class_3218 level) {
        if (this.method_24921() instanceof class_3222 player) {
            return player;
        }
        UUID uuid = ((ProjectileAccessor) this).telmelin$getOwnerUUID();
        // Falls back to the stored owner UUID when method_24921 is not a class_3222 and looks it
        // up in the server player list. An owner who is not found yields null and no ticket.
        return uuid == null ? null : level.method_8503().method_3760().method_14602(uuid);
    }
}
