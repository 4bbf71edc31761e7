/** Stand-in for Minecraft 1.21.1's ServerWorld (plain: only what this mod calls). */
package net.minecraft;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

/** A server level: its players, chunk manager and forced chunks, and the particles it sends (World keeps blocks, ticks, sounds). */
public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_3215 chunkManager;
    private final class_6757<class_2248> blockTicks = new class_6757<>(this::isTickQueued);
    private final List<class_3222> players = new ArrayList<>();
    private final LongSet forcedChunks = new LongOpenHashSet();
    public final List<SpawnedParticles> spawnedParticles = new ArrayList<>();

    public record SpawnedParticles(class_2394 particle, double x, double y, double z, int count,
                                   double deltaX, double deltaY, double deltaZ, double speed) {}

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_3215 chunkManager) {
        super(key, false);
        this.server = server;
        this.chunkManager = chunkManager;
        this.biomeAccess = new class_4543((x, y, z) -> biomes.apply(new class_2338(x << 2, y << 2, z << 2)));
    }

    @Override public MinecraftServer method_8503() { return server; }

    public class_3215 method_14178() { return chunkManager; }

    public class_6757<class_2248> method_14196() { return blockTicks; }

    public LongSet method_17984() { return forcedChunks; }

    public List<class_3222> method_18456() { return players; }

    public void addPlayer(class_3222 player) {
        if (!players.contains(player)) players.add(player);
        if (!entities.contains(player)) method_8649(player);
    }

    public void removePlayer(class_3222 player) {
        players.remove(player);
        entities.remove(player);
    }

    /** Whether the chunks of the block area are loaded: all are, here. */
    public boolean method_33597(int minX, int minZ, int maxX, int maxZ) { return true; }

    /** Sends particles to the players; kept here. Returns the number of players it went to. */
    public int method_14199(class_2394 particle, double x, double y, double z, int count,
                            double deltaX, double deltaY, double deltaZ, double speed) {
        spawnedParticles.add(new SpawnedParticles(particle, x, y, z, count, deltaX, deltaY, deltaZ, speed));
        // Counts every player in this list, while Minecraft counts only the players within range
        // that the particles were sent to.
        return players.size();
    }

    /** One server tick: blocks (time, scheduled ticks, block entities), then the entities. */
    public void tick() {
        // Unlike ServerWorld, no weather, chunk, raid or mob spawning step runs in this tick.
        tickBlocks();
        for (class_1297 entity : new ArrayList<>(entities)) if (!entity.method_31481()) entity.method_5773();
    }
}
