/*
 * Intercepts useItemOn. For a player in spectator mode with spectatorPortals enabled, clicking a
 * class_9797 block asks it for a transition and moves the player through it, or shows a red
 * message when it gives none. Once the clicked block passes the portal checks, the original use is
 * cancelled with field_21466.
 */
package com.telmelin.mixin.tweaks;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;
import net.minecraft.class_5454;
import net.minecraft.class_9797;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Modo espectador: usar un bloque de portal lleva al jugador al destino de ese portal.
 */
@Mixin(class_3225.class)
public abstract class SpectatorPortalMixin {

    /**
     * The current game mode of the mixed-in object; it is compared against field_9219 to detect
     * spectators.
     */
    @Shadow
    private class_1934 field_14005;

    @Inject(method = "useItemOn", at = @At("HEAD"), cancellable = true)
    private void telmelin$spectatorPortal(class_3222 player, class_1937 level, class_1799 stack,
                                          class_1268 hand, class_3965 hitResult,
                                          CallbackInfoReturnable<class_1269> cir) {
        // Solo en modo espectador y con la opción activada.
        if (field_14005 != class_1934.field_9219 || !VBEConfig.get().spectatorPortals) return;

        class_2680 state = level.method_8320(hitResult.method_17777());
        // Blocks whose method_26196 result is non-null return early and are left to the original
        // method.
        if (state.method_26196(level, hitResult.method_17777()) != null) return;
        // Only a class_9797 block can supply a transition; any other block falls through to the
        // original logic.
        if (!(state.method_26204() instanceof class_9797 portal)) return;

        // A null result means this portal has no destination from here, which leads to the message
        // branch below.
        class_5454 transition =
                portal.method_60770((class_3218) level, player, hitResult.method_17777());
        if (transition != null) {
            // Si el espectador mira desde otra entidad, recupera su propia cámara antes de viajar.
            if (player.method_14242() != player) {
                // Camera first, then the transition, so the player does not travel while still
                // attached to another entity's view.
                player.method_14224(player);
            }
            player.method_5731(transition);
        } else {
            player.method_7353(class_2561.method_43471("spectator.cannot_teleport")
                    .method_27692(class_124.field_1061), true);
        }
        // Set in both branches, so a failed teleport still stops the click from reaching the
        // normal use logic.
        cir.setReturnValue(class_1269.field_21466);
    }
}
