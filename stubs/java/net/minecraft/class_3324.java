/** Stand-in for Minecraft 1.21.1's PlayerManager (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private boolean cheatsAllowed;
    /** Players that were sent the command tree, in order. */
    public final List<class_3222> commandTreesSent = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    /** A player joins: listed here and in its world. */
    public void addPlayer(class_3222 player) {
        players.add(player);
        player.method_51469().addPlayer(player);
    }

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    public boolean method_14579() { return cheatsAllowed; }

    public void method_14607(boolean allowed) { cheatsAllowed = allowed; }

    /**
     * Only records the player, and no command tree is built or sent.
     */
    public void method_14576(class_3222 player) { commandTreesSent.add(player); }
}
