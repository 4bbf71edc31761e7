/*
 * Sends player positions for a locator bar. A server tick hook runs on every tenth tick while the
 * locatorBar config is on. For each level it builds one waypoint list from the players that are
 * not hidden, then sends each player the list without their own entry. Only players whose client
 * can receive this packet type are sent anything. The Waypoint codec and the list codec built from
 * it set the wire format.
 */
package com.telmelin.network;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.config.VBEConfig;
import com.telmelin.platform.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server -> client: every 10 ticks, the positions of the other players in the
 * receiver's level that are not hidden.
 */
public record WaypointsPayload(List<WaypointsPayload.Waypoint> waypoints) implements class_8710 {

    /**
     * One player's UUID and exact coordinates; position() rebuilds the coordinates as a single
     * vector.
     */
    public record Waypoint(UUID id, double x, double y, double z) {

        /**
         * Fields are written in the order id, x, y, z and read back into the canonical
         * constructor, so reordering them here changes the wire format on both ends.
         */
        static final class_9139<class_9129, Waypoint> CODEC = class_9139.method_56905(
                class_4844.field_48453, Waypoint::id,
                class_9135.field_48553, Waypoint::x,
                class_9135.field_48553, Waypoint::y,
                class_9135.field_48553, Waypoint::z,
                Waypoint::new);

        public class_243 position() {
            return new class_243(x, y, z);
        }
    }

    public static final class_8710.class_9154<WaypointsPayload> TYPE =
            new class_8710.class_9154<>(VanillaBackportExtras.modId("waypoints"));
    /**
     * Turns the element codec into a list codec and maps it to and from the record's single field.
     */
    public static final class_9139<class_9129, WaypointsPayload> CODEC =
            Waypoint.CODEC.method_56433(class_9135.method_56363()).method_56432(WaypointsPayload::new, WaypointsPayload::waypoints);

    public static void init() {
        Platform.get().clientbound(TYPE, CODEC);
        Platform.get().onServerTick(server -> {
            // Tick counter modulo 10, so ticks 0, 10, 20 send and ticks 1 to 9 return early.
            if (server.method_3780() % 10 != 0 || !VBEConfig.get().locatorBar) {
                return;
            }

            // Each level is handled on its own, so players are only told about others in the same
            // level.
            for (class_3218 level : server.method_3738()) {
                List<class_3222> players = level.method_18456();
                if (players.isEmpty()) {
                    continue;
                }
                // Every visible player; each recipient gets the list without itself.
                List<Waypoint> all = new ArrayList<>();
                for (class_3222 player : players) {
                    if (!hidden(player)) {
                        all.add(new Waypoint(player.method_5667(), player.method_23317(), player.method_23318(), player.method_23321()));
                    }
                }
                // A hidden player still receives the others; being hidden only removes them from
                // what others receive.
                for (class_3222 recipient : players) {
                    if (!Platform.get().canSend(recipient, TYPE)) {
                        continue;
                    }
                    // Each recipient gets its own filtered copy: with visible players A, B and C,
                    // A is sent B and C. A player who is alone in a level is sent an empty list.
                    Platform.get().send(recipient, new WaypointsPayload(all.stream()
                            .filter(waypoint -> !waypoint.id().equals(recipient.method_5667()))
                            .toList()));
                }
            }
        });
    }

    /** Spectators, invisible or crouching players, and players wearing a carved
     * pumpkin or a tagged item on the head slot are left out. */
    private static boolean hidden(class_3222 player) {
        class_1799 head = player.method_6118(class_1304.field_6169);
        // Any single condition hides the player, and evaluation stops at the first true one.
        return player.method_7325()
                || player.method_5767()
                || player.method_18276()
                || head.method_31574(class_1802.field_17519)
                || head.method_31573(class_3489.field_48298);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
