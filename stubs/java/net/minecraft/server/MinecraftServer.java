/** Stand-in for Minecraft 1.21.1's MinecraftServer (plain: only what this mod calls). */
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_8915;

public class MinecraftServer implements Executor {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_1928 gameRules = new class_1928();
    private final class_8915 tickManager = new class_8915();
    private class_1934 defaultGameMode = class_1934.field_9215;
    /**
     * Never set here, so the server always reports itself as not open to LAN.
     */
    private boolean published;
    private int ticks;
    private float averageTickTime;

    public void addWorld(class_3218 world) { worlds.put(world.method_27983(), world); }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public Iterable<class_3218> method_3738() { return worlds.values(); }

    public class_3324 method_3760() { return playerManager; }

    public class_1928 method_3767() { return gameRules; }

    /** Sets the difficulty of every world. */
    public void method_3776(class_1267 difficulty, boolean forceUpdate) {
        // forceUpdate is ignored and a locked difficulty is still changed, while the game checks
        // the lock and keeps hardcore worlds on hard.
        for (class_3218 world : worlds.values()) world.difficulty = difficulty;
    }

    public class_1934 method_3790() { return defaultGameMode; }

    public void method_3838(class_1934 mode) { defaultGameMode = mode; }

    /** Open to the network (LAN). */
    public boolean method_3860() { return published; }


    public int method_3780() { return ticks; }

    public float method_54832() { return averageTickTime; }

    public class_8915 method_54833() { return tickManager; }

    /** Tasks run at once: the stand-in server thread is the caller's. */
    @Override
    public void execute(Runnable task) { task.run(); }

    /** Starts the server as the game does: SERVER_STARTING, then SERVER_STARTED. */
    public void start() {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** One server tick: every world ticks, then END_SERVER_TICK fires. */
    public void tick() {
        long start = System.nanoTime();
        ticks++;
        for (class_3218 world : worlds.values()) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        averageTickTime = averageTickTime * 0.8F + (System.nanoTime() - start) / 1.0E6F * 0.2F;
    }
}
