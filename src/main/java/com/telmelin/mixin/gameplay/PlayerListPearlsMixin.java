/*
 * Ties a player's pearls to the session through two class_3324 hooks. In remove, just before the
 * unRide call, each tracked class_1684 is discarded with reason class_1297.class_5529.field_27001.
 * At the tail of placeNewPlayer, the player's EnderPearlOwner spawns the pearls it read from save
 * data.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.entity.EnderPearlOwner;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1684;
import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_8792;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Removes the ender pearls of a player that leaves the server, and spawns the
 * saved ones again when the player joins.
 */
@Mixin(class_3324.class)
public abstract class PlayerListPearlsMixin {
    @Inject(
            method = "remove",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerPlayer;unRide()V")
    )
    private void telmelin$unloadPearls(class_3222 pPlayer, CallbackInfo ci) {
        if (VBEConfig.get().enderPearlsLoadChunks) {
            // Iterates a copy so that discarding pearls cannot disturb iteration over the live
            // set. telmelin$enderPearls has already pruned removed pearls before the copy is
            // taken.
            for (class_1684 pearl : List.copyOf(((EnderPearlOwner) pPlayer).telmelin$enderPearls())) {
                pearl.method_31745(class_1297.class_5529.field_27001);
            }
        }
    }

    /**
     * Runs whatever the setting. telmelin$spawnSavedPearls checks enderPearlsLoadChunks itself and
     * clears its pending list either way.
     */
    @Inject(method = "placeNewPlayer", at = @At("TAIL"))
    private void telmelin$spawnPearls(class_2535 pConnection, class_3222 pPlayer, class_8792 pCookie, CallbackInfo ci) {
        ((EnderPearlOwner) pPlayer).telmelin$spawnSavedPearls();
    }
}
