/** Stand-in for Minecraft 1.21.1's World (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

/** Keeps block states in a map (air when absent), queues scheduled ticks and records what it plays and emits. */
public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    public static final class_5321<class_1937> field_25181 = key("the_end");

    public final boolean field_9236;
    /**
     * Seeded with 0, unlike Minecraft's unseeded world random, so rolls repeat from one run to the
     * next.
     */
    public final class_5819 field_9229 = class_5819.method_43049(0L);
    private final class_5321<class_1937> registryKey;
    private final class_2874 dimension;
    private final class_2784 border = new class_2784();
    private final class_8921 tickManager = new class_8921();
    private final class_5455 registries = new class_5455() {};

    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    public final List<AddedParticle> particles = new ArrayList<>();
    public final List<EmittedGameEvent> gameEvents = new ArrayList<>();
    public final List<int[]> worldEvents = new ArrayList<>();
    private final Map<class_1944, Map<class_2338, Integer>> light = new EnumMap<>(class_1944.class);
    public Function<class_2338, class_6880<class_1959>> biomes = pos -> null;
    protected class_4543 biomeAccess;
    public class_1267 difficulty = class_1267.field_5802;
    public long time, timeOfDay;
    public float rainGradient, thunderGradient;

    protected class_1937() { this(field_25179, false); }

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
        this.dimension = registryKey == field_25180 ? new class_2874(false, true) : new class_2874(registryKey != field_25181, false);
        for (class_1944 type : class_1944.values()) light.put(type, new HashMap<>());
    }

    private static class_5321<class_1937> key(String path) { return class_5321.method_29179(class_7924.field_41223, class_2960.method_60656(path)); }

    public record ScheduledTick(class_2338 pos, class_2248 block, long time) {}
    public record PlayedSound(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {}
    public record AddedParticle(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {}
    public record EmittedGameEvent(class_6880<class_5712> event, class_2338 pos, class_5712.class_7397 emitter) {}

    // --- blocks ---
    @Override public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /**
     * Builds a new chunk object on each call, unlike Minecraft, which hands back the loaded chunk,
     * so two calls never give the same object.
     */
    public class_2818 method_8497(int x, int z) { return new class_2818(this, new class_1923(x, z)); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /**
     * Flags are ignored: unlike Minecraft, no neighbour updates, client syncs or replacement
     * callbacks on the old state run; the only hook is method_26182 on the new state, on the
     * server side, when the block itself changes.
     */
    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (method_31606(pos)) return false;
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) blocks.remove(pos); else blocks.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 created = provider.method_10123(pos, state);
                if (created != null) addBlockEntity(created);
            }
            if (!field_9236) state.method_26182(this, pos, old, false);
        } else if (blockEntities.get(pos) != null) {
            blockEntities.get(pos).method_31664(state);
        }
        return true;
    }

    /**
     * Ignores drop and always leaves air, unlike Minecraft, which drops loot when asked and keeps
     * the fluid at the position; the 2001 event carries 0 where Minecraft passes the broken
     * state's raw id.
     */
    @Override public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        method_8444(null, 2001, pos, 0);
        boolean changed = method_8652(pos, class_2246.field_10124.method_9564(), 3);
        if (changed) method_43276(class_5712.field_28165, pos, class_5712.class_7397.method_43286(null, state));
        return changed;
    }

    public void addBlockEntity(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.method_11016().method_10062(), blockEntity);
    }

    // --- ticks ---
    @Override public void method_39279(class_2338 pos, class_2248 block, int delay) {
        if (!isTickQueued(pos, block)) scheduledTicks.add(new ScheduledTick(pos.method_10062(), block, time + delay));
    }

    public boolean isTickQueued(class_2338 pos, class_2248 block) {
        return scheduledTicks.stream().anyMatch(t -> t.block() == block && t.pos().equals(pos));
    }

    /** One game tick of the block side: time passes, due scheduled ticks run, block entity tickers tick. */
    public void tickBlocks() {
        time++;
        timeOfDay++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.time() <= time).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos());
            if (state.method_27852(tick.block()) && this instanceof class_3218 server) state.method_26178(server, tick.pos(), field_9229);
        }
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) tick(blockEntity);
    }

    private <T extends class_2586> void tick(T blockEntity) {
        class_2680 state = blockEntity.method_11010();
        if (!(state.method_26204() instanceof class_2343 provider)) return;
        @SuppressWarnings("unchecked") class_2591<T> type = (class_2591<T>) blockEntity.method_11017();
        class_5558<T> ticker = provider.method_31645(this, state, type);
        if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
    }

    // --- what the world plays and emits ---
    @Override public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        playedSounds.add(new PlayedSound(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch));
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { playedSounds.add(new PlayedSound(except, x, y, z, sound, category, volume, pitch)); }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        playedSounds.add(new PlayedSound(null, x, y, z, sound, category, volume, pitch));
    }

    public void method_43129(class_1657 except, class_1297 source, class_3414 sound, class_3419 category, float volume, float pitch) {
        playedSounds.add(new PlayedSound(except, source.method_23317(), source.method_23318(), source.method_23321(), sound, category, volume, pitch));
    }

    @Override public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new AddedParticle(particle, x, y, z, vx, vy, vz));
    }

    @Override public void method_8444(class_1657 except, int eventId, class_2338 pos, int data) {
        worldEvents.add(new int[] {eventId, pos.method_10263(), pos.method_10264(), pos.method_10260(), data});
    }

    @Override public void method_43276(class_6880<class_5712> event, class_2338 pos, class_5712.class_7397 emitter) {
        gameEvents.add(new EmittedGameEvent(event, pos.method_10062(), emitter));
    }

    public void method_8421(class_1297 entity, byte status) {}

    // --- entities ---
    @Override public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    @Override public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities)
            if (type.isInstance(entity) && box.method_994(entity.method_5829()) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        return found;
    }

    @Override public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1297 other : entities) {
            if (!(other instanceof class_1657 player) || other.method_7325()) continue;
            double distance = entity.method_5858(player);
            if (distance < best) { best = distance; closest = player; }
        }
        return closest;
    }

    // --- light, height, dimension ---
    @Override public int method_8314(class_1944 type, class_2338 pos) {
        Integer set = light.get(type).get(pos);
        if (set != null) return set;
        return type == class_1944.field_9284 ? (dimension.comp_642() ? 15 : 0) : method_8320(pos).method_26213();
    }

    public void setLightLevel(class_1944 type, class_2338 pos, int level) { light.get(type).put(pos.method_10062(), level); }

    @Override public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        int top = method_31607();
        for (Map.Entry<class_2338, class_2680> entry : blocks.entrySet()) {
            class_2338 pos = entry.getKey();
            if (pos.method_10263() == x && pos.method_10260() == z && pos.method_10264() + 1 > top && heightmap.test(entry.getValue()))
                top = pos.method_10264() + 1;
        }
        return top;
    }

    @Override public class_2874 method_8597() { return dimension; }
    @Override public class_6880<class_1959> method_23753(class_2338 pos) { return biomes.apply(pos); }
    @Override public class_4543 method_22385() { return biomeAccess; }
    @Override public boolean method_8608() { return field_9236; }
    @Override public class_2784 method_8621() { return border; }
    @Override public class_1267 method_8407() { return difficulty; }
    @Override public class_5819 method_8409() { return field_9229; }
    @Override public MinecraftServer method_8503() { return null; }
    public class_1863 method_8433() { return class_1863.standIn(); }
    public class_5455 method_30349() { return registries; }

    @Override public float method_30272() {
        float[] sizes = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
        return sizes[(int) Math.floorMod(timeOfDay / 24000L, 8L)];
    }

    public class_5321<class_1937> method_27983() { return registryKey; }
    public class_8921 method_54719() { return tickManager; }
    public long method_8510() { return time; }
    public long method_8532() { return timeOfDay; }
    /**
     * Ignores delta, unlike Minecraft, which interpolates from the previous tick's gradient.
     */
    public float method_8430(float delta) { return rainGradient; }
    public float method_8478(float delta) { return thunderGradient * method_8430(delta); }
    public String method_31419() { return "World[" + registryKey.method_29177() + "] B: " + blocks.size() + ", E: " + entities.size(); }
}
