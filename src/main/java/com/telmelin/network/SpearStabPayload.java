/*
 * Defines an empty serverbound packet and its handler. When the packet arrives, the server looks
 * at the sender's held item and state and then runs the spear's jab in the sender's level. The
 * packet carries no data, so every decision comes from the server's own view of the player.
 */
package com.telmelin.network;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.item.SpearItem;
import com.telmelin.platform.Platform;

import net.minecraft.class_1792;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Client -> server: the attacker began the stab swing; server resolves the hit. */
public record SpearStabPayload() implements class_8710 {

    public static final class_8710.class_9154<SpearStabPayload> TYPE =
            new class_8710.class_9154<>(VanillaBackportExtras.modId("spear_stab"));
    /**
     * The record has no fields, so the codec writes nothing and always decodes the single instance
     * passed in.
     */
    public static final class_9139<class_9129, SpearStabPayload> CODEC =
            class_9139.method_56431(new SpearStabPayload());

    public static void init() {
        Platform.get().serverbound(TYPE, CODEC, (payload, player) -> {
            class_1792 item = player.method_6047().method_7909();
            // The held item is read again on the server, and packets are dropped if the player
            // holds any other item, is a spectator, or is dead.
            if (item instanceof SpearItem spear && !player.method_7325() && player.method_5805()) {
                player.method_14234();
                spear.jab(player.method_51469(), player);
            }
        });
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
