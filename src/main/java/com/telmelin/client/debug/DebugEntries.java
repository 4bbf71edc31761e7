/*
 * Builds a static registry of named debug-overlay entries, each a callback that writes lines or
 * labelled facts to a DebugDisplayer from a Context snapshot. Each public String constant
 * registers its entry as a side effect of its own initializer through text() or renderer(), so the
 * LinkedHashMap holds entries in declaration order, and all() and get() read from it. Text entries
 * produce output; renderer entries only carry a name and the RENDERER category. DEFAULT_PROFILE
 * and PERFORMANCE_PROFILE map entry names to DebugStatus presets. Memory figures come from Runtime
 * and JMX beans, and one shared AllocationRateCalculator keeps samples between calls to estimate
 * an allocation rate.
 */
package com.telmelin.client.debug;

import com.telmelin.client.config.VBEClientConfig;

import it.unimi.dsi.fastutil.longs.LongSet;
import it.unimi.dsi.fastutil.longs.LongSets;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_1041;
import net.minecraft.class_1132;
import net.minecraft.class_124;
import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1311;
import net.minecraft.class_155;
import net.minecraft.class_156;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_1948;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_279;
import net.minecraft.class_2794;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3215;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3965;
import net.minecraft.class_4076;
import net.minecraft.class_4494;
import net.minecraft.class_5365;
import net.minecraft.class_634;
import net.minecraft.class_6880;
import net.minecraft.class_7138;
import net.minecraft.class_7923;
import net.minecraft.class_8921;
import net.minecraft.client.ClientBrandRetriever;

import org.jetbrains.annotations.Nullable;

/**
 * Cannot be instantiated; all state is static and is filled while the class initializes.
 */
public final class DebugEntries {
    /**
     * TEXT entries write to the displayer; RENDERER entries are registered by renderer() with a
     * display that does nothing.
     */
    public enum Category {
        TEXT,
        RENDERER,
    }

    /**
     * Per-call inputs for every entry; level and both chunks may be null, and block and liquid are
     * only cast to class_3965 after their hit type has been checked.
     */
    public record Context(class_310 minecraft, @Nullable class_1937 level, @Nullable class_2818 clientChunk, @Nullable class_2818 serverChunk, class_239 block, class_239 liquid) {
    }

    /**
     * Has a single abstract method, so the lambdas and method references below can implement it
     * directly.
     */
    public interface Entry {
        void display(DebugDisplayer displayer, DebugEntries.Context context);

        default boolean allowedWhenReduced() {
            return false;
        }

        default Category category() {
            return Category.TEXT;
        }
    }

    /**
     * Wraps a lambda so it can carry its own reduced flag and category; the record's generated
     * category() accessor replaces the interface default, and allowedWhenReduced() is overridden
     * explicitly.
     */
    private record Simple(Entry entry, boolean reduced, Category category) implements Entry {
        @Override
        public void display(DebugDisplayer displayer, Context context) {
            entry.display(displayer, context);
        }

        @Override
        public boolean allowedWhenReduced() {
            return reduced;
        }
    }

    /**
     * Must stay above every registering constant, because static initializers run in text order
     * and text() or renderer() would otherwise hit a null map. Re-registering an existing name
     * replaces its entry but keeps its original position.
     */
    private static final Map<String, Entry> ENTRIES = new LinkedHashMap<>();
    /**
     * One instance is shared by every memory() call, so all callers see the same sampling state
     * and throttling.
     */
    private static final AllocationRateCalculator ALLOCATION = new AllocationRateCalculator();
    private static final MemoryMXBean MEMORY_BEAN = ManagementFactory.getMemoryMXBean();

    /**
     * Returns the live registry map itself, so changes made through it affect get() and every
     * later caller.
     */
    public static Map<String, Entry> all() {
        return ENTRIES;
    }

    @Nullable
    public static Entry get(String name) {
        // Returns null for a name that was never registered.
        return ENTRIES.get(name);
    }

    /**
     * Returns the name so the constant being initialized holds the registry key.
     */
    private static String text(String name, boolean allowedWhenReduced, Entry entry) {
        ENTRIES.put(name, new Simple(entry, allowedWhenReduced, Category.TEXT));
        return name;
    }

    /**
     * The registered display is a no-op and reduced mode is never allowed; only the name and
     * RENDERER category matter.
     */
    private static String renderer(String name) {
        ENTRIES.put(name, new Simple((displayer, state) -> {}, false, Category.RENDERER));
        return name;
    }

    public static final String GAME_VERSION = text("game_version", true, DebugEntries::version);

    /**
     * With a current count of 144, a limit of 120 and the second option false, the line reads "144
     * fps T: 120".
     */
    public static final String FPS = text("fps", true, (displayer, state) -> {
        int maxFps = state.minecraft().field_1690.method_42524().method_41753();
        // 260 is the limit slider's "unlimited" setting
        displayer.addPriorityLine(String.format(
            Locale.ROOT, "%d fps T: %s%s", state.minecraft().method_47599(), maxFps == 260 ? "inf" : String.valueOf(maxFps), state.minecraft().field_1690.method_42433().method_41753() ? " vsync" : ""
        ));
    });

    public static final String TPS = text("tps", true, DebugEntries::tps);
    public static final String MEMORY = text("memory", true, DebugEntries::memory);
    public static final String DETAILED_MEMORY = text("detailed_memory", true, DebugEntries::detailedMemory);
    public static final String SYSTEM_SPECS = text("system_specs", true, DebugEntries::systemSpecs);

    public static final String LOOKING_AT_BLOCK_STATE = text("looking_at_block_state", false, DebugEntries::lookingAtBlock);
    public static final String LOOKING_AT_BLOCK_TAGS = text("looking_at_block_tags", false, DebugEntries::lookingAtBlockTags);
    public static final String LOOKING_AT_FLUID_STATE = text("looking_at_fluid_state", false, DebugEntries::lookingAtFluid);
    public static final String LOOKING_AT_FLUID_TAGS = text("looking_at_fluid_tags", false, DebugEntries::lookingAtFluidTags);

    public static final String LOOKING_AT_ENTITY = text("looking_at_entity", false, DebugEntries::lookingAtEntity);
    public static final String LOOKING_AT_ENTITY_TAGS = text("looking_at_entity_tags", false, DebugEntries::lookingAtEntityTags);

    /**
     * Passes the returned value straight into the CHUNK_RENDERING group without further
     * formatting.
     */
    public static final String CHUNK_RENDER_STATS = text("chunk_render_stats", true, (displayer, state) -> displayer.addToGroup(DebugGroup.CHUNK_RENDERING, state.minecraft().field_1769.method_3289()));

    public static final String CHUNK_GENERATION_STATS = text("chunk_generation_stats", false, DebugEntries::chunkGeneration);
    public static final String CHUNK_SOURCE_STATS = text("chunk_source_stats", true, DebugEntries::chunkSource);

    public static final String ENTITY_RENDER_STATS = text("entity_render_stats", true, (displayer, state) -> displayer.addToGroup(DebugGroup.MISC, state.minecraft().field_1769.method_3272()));
    public static final String PARTICLE_RENDER_STATS = text("particle_render_stats", true, (displayer, state) -> displayer.addFact(
        DebugGroup.MISC, "Particles", facts -> facts.value(state.minecraft().field_1713.method_3052())
    ));

    public static final String PLAYER_POSITION = text("player_position", false, DebugEntries::position);
    public static final String PLAYER_SECTION_POSITION = text("player_section_position", true, DebugEntries::sectionPosition);
    public static final String PLAYER_SPEED = text("player_speed", false, DebugEntries::speed);
    public static final String LIGHT_LEVELS = text("light_levels", false, DebugEntries::light);
    public static final String HEIGHTMAP = text("heightmap", false, DebugEntries::heightmap);
    public static final String BIOME = text("biome", false, DebugEntries::biome);
    public static final String LOCAL_DIFFICULTY = text("local_difficulty", false, DebugEntries::localDifficulty);
    /**
     * Integer division drops the remainder, so a value of 50000 shows as Day 2.
     */
    public static final String DAY_COUNT = text("day_count", false, (displayer, state) -> {
        if (state.level() != null) displayer.addFact(DebugGroup.MISC, "Day", facts -> facts.value(state.level().method_8532() / 24000L));
    });

    public static final String ENTITY_SPAWN_COUNTS = text("entity_spawn_counts", false, DebugEntries::spawnCounts);
    public static final String SOUND_MOOD = text("sound_mood", false, DebugEntries::soundMood);
    public static final String POST_EFFECTS = text("post_effects", false, DebugEntries::postEffects);

    public static final String SIMPLE_PERFORMANCE_IMPACTORS = text("simple_performance_impactors", true, DebugEntries::performanceImpactors);

    public static final String ENTITY_HITBOXES = renderer("entity_hitboxes");
    public static final String CHUNK_BORDERS = renderer("chunk_borders");
    public static final String THREE_DIMENSIONAL_CROSSHAIR = renderer("3d_crosshair");

    /**
     * Map.of yields an immutable map with no defined iteration order and rejects duplicate keys;
     * the keys are only non-null because the constants above initialize first.
     */
    public static final Map<String, DebugStatus> DEFAULT_PROFILE = Map.of(
        THREE_DIMENSIONAL_CROSSHAIR, DebugStatus.IN_OVERLAY,
        GAME_VERSION, DebugStatus.IN_OVERLAY,
        TPS, DebugStatus.IN_OVERLAY,
        FPS, DebugStatus.IN_OVERLAY,
        MEMORY, DebugStatus.IN_OVERLAY,
        SYSTEM_SPECS, DebugStatus.IN_OVERLAY,
        PLAYER_POSITION, DebugStatus.IN_OVERLAY,
        PLAYER_SECTION_POSITION, DebugStatus.IN_OVERLAY,
        SIMPLE_PERFORMANCE_IMPACTORS, DebugStatus.IN_OVERLAY
    );

    /**
     * FPS is the only entry here set to ALWAYS_ON; the others appear only in the overlay.
     */
    public static final Map<String, DebugStatus> PERFORMANCE_PROFILE = Map.of(
        TPS, DebugStatus.IN_OVERLAY,
        FPS, DebugStatus.ALWAYS_ON,
        MEMORY, DebugStatus.IN_OVERLAY,
        SIMPLE_PERFORMANCE_IMPACTORS, DebugStatus.IN_OVERLAY
    );

    /**
     * The suffix is left out when the compared value equals "release" ignoring case; any other
     * value, such as "snapshot", appends "/snapshot" inside the parentheses.
     */
    private static void version(DebugDisplayer displayer, Context state) {
        class_310 mc = state.minecraft();
        displayer.addPriorityLine(
            "Minecraft " + class_155.method_16673().method_48019()
                + " ("
                + mc.method_1515()
                + "/"
                + ClientBrandRetriever.getClientModName()
                + ("release".equalsIgnoreCase(mc.method_1547()) ? "" : "/" + mc.method_1547())
                + ")"
        );
    }

    /**
     * Writes nothing without a connection or a level; the server object may be null, which selects
     * the remote branch below.
     */
    private static void tps(DebugDisplayer displayer, Context state) {
        class_310 mc = state.minecraft();
        class_1132 server = mc.method_1576();
        class_634 connection = mc.method_1562();
        if (connection == null) return;
        if (state.level() == null) return;
        // Both rates are read once here, and the later Packets fact reports the second as tx and
        // the first as rx.
        float inbound = connection.method_48296().method_10762();
        float outbound = connection.method_48296().method_10745();
        displayer.addFact(DebugGroup.MISC, "Server", facts -> {
            class_8921 rate = state.level().method_54719();
            // Checked in order, so the stepping case wins over the plain frozen case, and an empty
            // string means no suffix.
            String info = rate.method_54752() ? "frozen - stepping" : rate.method_54754() ? "frozen" : "";
            // With a server object, the fact reads "Integrated @ a/b ms", and b becomes "-" while
            // the sprint flag is set. Otherwise the fact shows the connection's value in quotes.
            if (server != null) {
                if (server.method_54833().method_54670()) {
                    info = "sprinting";
                }
                facts.value("Integrated").text(" @ ").formattedValue("%.1f", server.method_54832()).text("/")
                    .value(server.method_54833().method_54670() ? "-" : String.format(Locale.ROOT, "%.1f", rate.method_54749())).text(" ms");
            } else facts.text("\"").value(String.valueOf(connection.method_52790())).text("\"");
            // Sprinting replaces any frozen state set above, giving, for example, "Integrated @
            // 12.3/50.0 ms (frozen)" or "... (sprinting)".
            if (!info.isEmpty()) facts.text(" (").value(info).text(")");
        });
        displayer.addFact(DebugGroup.MISC, "Packets", facts -> facts.formattedValue("%.0f", outbound).text(" tx, ").formattedValue("%.0f", inbound).text(" rx"));
    }

    /**
     * Percentages use integer math, multiplying by 100 before dividing so they are not truncated
     * to zero. For example, 1536 MiB used of a 4096 MiB maximum gives 153600/4096 = 37, shown as
     * "37% 1536/4096MiB". If the runtime reports no limit, maxMemory is Long.MAX_VALUE and both
     * percentages show 0.
     */
    private static void memory(DebugDisplayer displayer, Context state) {
        long maxMemory = Runtime.getRuntime().maxMemory();
        long memTotal = Runtime.getRuntime().totalMemory();
        long memUsed = memTotal - Runtime.getRuntime().freeMemory();
        displayer.addFact(DebugGroup.MEMORY, "Used", facts -> facts.formattedValue("%2d", memUsed * 100L / maxMemory).text("% ").formattedValue("%03d", mib(memUsed)).text("/").formattedValue("%03d", mib(maxMemory)).text("MiB"));
        // The used-bytes figure from this call is also the sample fed to the shared rate
        // calculator.
        displayer.addFact(DebugGroup.MEMORY, "Alloc rate", facts -> facts.formattedValue("%03d", mib(ALLOCATION.bytesAllocatedPerSecond(memUsed))).text("MiB/s"));
        displayer.addFact(DebugGroup.MEMORY, "Allocated", facts -> facts.formattedValue("%2d", memTotal * 100L / maxMemory).text("% ").formattedValue("%03d", mib(memTotal)).text("MiB"));
    }

    private static void detailedMemory(DebugDisplayer displayer, Context state) {
        displayer.addFact(DebugGroup.MEMORY, "Heap", facts -> memoryUsage(facts, MEMORY_BEAN.getHeapMemoryUsage()));
        displayer.addFact(DebugGroup.MEMORY, "Non-heap", facts -> memoryUsage(facts, MEMORY_BEAN.getNonHeapMemoryUsage()));
    }

    /**
     * Writes init, used, committed and max in whole MiB. MemoryUsage reports -1 for an undefined
     * init or max, which mib() truncates to 0, so it prints as 000.
     */
    private static void memoryUsage(DebugDisplayer.Fact facts, MemoryUsage usage) {
        facts.text("i=").formattedValue("%03d", mib(usage.getInit())).text("MiB u=").formattedValue("%03d", mib(usage.getUsed())).text("MiB c=").formattedValue(
            "%03d", mib(usage.getCommitted())
        ).text("MiB m=").formattedValue("%03d", mib(usage.getMax())).text("MiB");
    }

    /**
     * The window dimensions become "WxH (...)", and the two trailing values are added as raw group
     * lines without labels.
     */
    private static void systemSpecs(DebugDisplayer displayer, Context state) {
        class_1041 window = state.minecraft().method_22683();
        displayer.addFact(DebugGroup.SYSTEM_SPECS, "Java", facts -> facts.value(System.getProperty("java.version")));
        displayer.addFact(DebugGroup.SYSTEM_SPECS, "CPU", facts -> facts.value(class_4494.method_22089()));
        displayer.addFact(
            DebugGroup.SYSTEM_SPECS,
            "Display",
            facts -> facts.value(window.method_4489()).text("x").value(window.method_4506()).text(" (").value(class_4494.method_22088()).text(")")
        );
        displayer.addToGroup(DebugGroup.SYSTEM_SPECS, List.of(class_4494.method_22090(), class_4494.method_22091()));
    }

    /**
     * Needs both the entity and the level field; without either, the whole position group is
     * skipped.
     */
    private static void position(DebugDisplayer displayer, Context state) {
        class_1297 entity = state.minecraft().method_1560();
        if (entity == null) return;
        if (state.minecraft().field_1687 == null) return;
        class_2338 blockPos = entity.method_24515();
        class_1923 chunkPos = new class_1923(blockPos);
        class_2350 direction = entity.method_5735();
        // Maps each of the four listed directions to an axis description; any other constant of
        // the enum shows as "Invalid".
        String facing = switch (direction) {
            case field_11043 -> "Towards negative Z";
            case field_11035 -> "Towards positive Z";
            case field_11039 -> "Towards negative X";
            case field_11034 -> "Towards positive X";
            default -> "Invalid";
        };
        // Forced chunks are only read when the context level is a class_3218; otherwise an empty
        // set is used and the fact below is left out.
        LongSet forcedChunks = state.level() instanceof class_3218 ? ((class_3218)state.level()).method_17984() : LongSets.EMPTY_SET;
        // X and Z are shown with three decimals, while Y uses five.
        displayer.addFact(
            DebugGroup.POSITION,
            "XYZ",
            facts -> facts.formattedValue("%.3f", entity.method_23317()).text(" / ").formattedValue("%.5f", entity.method_23318()).text(" / ").formattedValue("%.3f", entity.method_23321())
        );
        displayer.addFact(DebugGroup.POSITION, "Block", facts -> facts.value(blockPos.method_10263()).text(" ").value(blockPos.method_10264()).text(" ").value(blockPos.method_10260()));
        // Shows chunk X, a value derived from block Y through class_4076.method_18675, chunk Z,
        // then two further chunk values and a name of the form r.X.Z.mca built from two more chunk
        // values.
        displayer.addFact(
            DebugGroup.POSITION,
            "Chunk",
            facts -> facts.value(chunkPos.field_9181).text(" ").value(class_4076.method_18675(blockPos.method_10264())).text(" ").value(chunkPos.field_9180).text(" [").value(chunkPos.method_17887()).text(" ").value(chunkPos.method_17888()).text(" in ").formattedValue("r.%d.%d.mca", chunkPos.method_17885(), chunkPos.method_17886()).text("]")
        );
        displayer.addFact(
            DebugGroup.POSITION,
            "Facing",
            facts -> facts.value(direction.toString()).text(" (").value(facing).text(") (").formattedValue("%.1f", class_3532.method_15393(entity.method_36454())).text(" / ").formattedValue("%.1f", class_3532.method_15393(entity.method_36455())).text(")")
        );
        displayer.addFact(DebugGroup.POSITION, "Dimension", facts -> facts.value(state.minecraft().field_1687.method_27983().method_29177().toString()));
        // Added only when at least one forced chunk exists.
        if (!forcedChunks.isEmpty()) displayer.addFact(DebugGroup.POSITION, "Forced Chunks", facts -> facts.value(forcedChunks.size()));
    }

    /**
     * Masking with 15 keeps the low four bits, so the result is always 0 to 15, even for negative
     * coordinates. For example, x = -1 gives 15, x = 17 gives 1, and the line reads "15 00 01" for
     * such a position.
     */
    private static void sectionPosition(DebugDisplayer displayer, Context state) {
        class_1297 entity = state.minecraft().method_1560();
        if (entity == null) return;
        class_2338 blockPos = entity.method_24515();
        displayer.addFact(
            DebugGroup.POSITION,
            "Section-Relative",
            facts -> facts.value(String.format(Locale.ROOT, "%02d %02d %02d", (blockPos.method_10263() & 15), (blockPos.method_10264() & 15), (blockPos.method_10260() & 15)))
        );
    }

    private static void speed(DebugDisplayer displayer, Context state) {
        class_1297 entity = state.minecraft().method_1560();
        if (entity == null) return;
        // Prints the length of the entity's velocity vector, rounded to three decimals and
        // labelled blocks/tick.
        displayer.addFact(DebugGroup.POSITION, "Speed", facts -> facts.formattedValue("%.3f", entity.method_18798().method_1033()).text(" blocks/tick"));
    }

    /**
     * Writes nothing unless the entity, the level field and the client chunk exist and
     * method_12223 is false for that chunk.
     */
    private static void light(DebugDisplayer displayer, Context state) {
        class_310 mc = state.minecraft();
        class_1297 entity = mc.method_1560();
        if (entity == null) return;
        if (mc.field_1687 == null) return;
        if (state.clientChunk() == null || state.clientChunk().method_12223()) return;
        class_2338 blockPos = entity.method_24515();
        displayer.addFact(
            DebugGroup.MISC,
            "Light",
            facts -> facts.value(mc.field_1687.method_2935().method_12130().method_22363(blockPos, 0)).text(" (").value(mc.field_1687.method_8314(class_1944.field_9284, blockPos)).text(" sky, ").value(mc.field_1687.method_8314(class_1944.field_9282, blockPos)).text(" block)")
        );
    }

    /**
     * Maps heightmap types to display labels; get() returns null for any type not listed here, and
     * that null becomes the fact's label.
     */
    private static final Map<class_2902.class_2903, String> HEIGHTMAP_NAMES = Map.of(
        class_2902.class_2903.field_13194,
        "(WG) Surface",
        class_2902.class_2903.field_13202,
        "Surface",
        class_2902.class_2903.field_13195,
        "(WG) Ocean Floor",
        class_2902.class_2903.field_13200,
        "Ocean Floor",
        class_2902.class_2903.field_13197,
        "Motion",
        class_2902.class_2903.field_13203,
        "Motion (w/o Leaves)"
    );

    /**
     * For each heightmap type, if method_16137 is true the client value is shown, followed by the
     * server value when the two differ. Otherwise only the server value is shown, or "??" without
     * a server chunk. For example, a client value of 64 and a server value of 63 give "64
     * (client), 63 (server)".
     */
    private static void heightmap(DebugDisplayer displayer, Context state) {
        class_1297 entity = state.minecraft().method_1560();
        if (entity == null) return;
        class_2818 clientChunk = state.clientChunk();
        if (clientChunk == null || clientChunk.method_12223()) return;
        class_2338 pos = entity.method_24515();
        class_2818 serverChunk = state.serverChunk();
        for (class_2902.class_2903 type : class_2902.class_2903.values()) {
            displayer.addFact(DebugGroup.HEIGHTMAP, HEIGHTMAP_NAMES.get(type), facts -> {
                int client = clientChunk.method_12005(type, pos.method_10263(), pos.method_10260());
                // -1 only fills the variable when there is no server chunk; every branch that
                // prints it first checks that serverChunk is non-null.
                int server = serverChunk == null ? -1 : serverChunk.method_12005(type, pos.method_10263(), pos.method_10260());
                if (type.method_16137() && serverChunk != null && client != server) {
                    facts.value(client).text(" (client), ").value(server).text(" (server)");
                } else if (type.method_16137()) facts.value(client);
                else if (serverChunk != null) facts.value(server);
                else facts.value("??");
            });
        }
    }

    private static void biome(DebugDisplayer displayer, Context state) {
        class_310 mc = state.minecraft();
        class_1297 entity = mc.method_1560();
        if (entity == null) return;
        if (mc.field_1687 == null) return;
        // The biome fact is skipped when method_31606 is true for the entity's block position.
        if (!mc.field_1687.method_31606(entity.method_24515())) {
             displayer.addFact(DebugGroup.POSITION, "Biome", facts -> facts.value(printBiome(mc.field_1687.method_23753(entity.method_24515()))));
        }
    }

    private static String printBiome(class_6880<class_1959> biome) {
        // A holder bound to a key prints that key's id; otherwise it prints "[unregistered ...]"
        // with the holder's string form.
        return biome.method_40229().map(resourceKey -> resourceKey.method_29177().toString(), biome_ -> "[unregistered " + biome_ + "]");
    }

    /**
     * Only a class_3218 level with a server chunk qualifies, and the position check mirrors
     * biome(). The two values print with two decimals each, separated by " // ".
     */
    private static void localDifficulty(DebugDisplayer displayer, Context state) {
        class_1297 entity = state.minecraft().method_1560();
        if (entity == null) return;
        if (state.serverChunk() == null) return;
        if (!(state.level() instanceof class_3218 level)) return;
        if (level.method_31606(entity.method_24515())) return;
        class_1266 difficulty = new class_1266(level.method_8407(), level.method_8532(), state.serverChunk().method_12033(), level.method_30272());
        displayer.addFact(
            DebugGroup.MISC,
            "Local Difficulty",
            facts -> facts.formattedValue("%.2f", difficulty.method_5457()).text(" // ").formattedValue("%.2f", difficulty.method_5458())
        );
    }

    /**
     * Writes nothing when the level is not a class_3218 or no spawn state is available.
     */
    private static void spawnCounts(DebugDisplayer displayer, Context state) {
        if (!(state.level() instanceof class_3218 level)) return;
        class_1948.class_5262 spawnState = level.method_14178().method_27908();
        if (spawnState == null) return;
        Object2IntMap<class_1311> mobCategoryCounts = spawnState.method_27830();
        displayer.addFact(DebugGroup.SPAWN_COUNTS, "Chunks", facts -> facts.value(spawnState.method_27823()));
        // Each category label uppercases the first character and turns underscores into spaces, so
        // a name like "water_ambient" becomes "Water ambient". A category missing from the counts
        // map prints the map's default return value.
        for (class_1311 category : class_1311.values()) {
            String pretty = category.method_6133();
            displayer.addFact(
                DebugGroup.SPAWN_COUNTS,
                Character.toUpperCase(pretty.charAt(0)) + pretty.substring(1).replace('_', ' '),
                facts -> facts.value(mobCategoryCounts.getInt(category))
            );
        }
    }

    /**
     * Both generator calls append lines to the same list in order, and "Blending: Old" is added
     * last when the server chunk's flag is set.
     */
    private static void chunkGeneration(DebugDisplayer displayer, Context state) {
        if (!(state.level() instanceof class_3218 level)) return;
        if (state.minecraft().method_1560() == null) return;
        class_2338 pos = state.minecraft().method_1560().method_24515();
        class_3215 chunkSource = level.method_14178();
        class_2794 chunkGenerator = chunkSource.method_12129();
        class_7138 randomState = chunkSource.method_41248();
        List<String> list = new ArrayList<>();
        chunkGenerator.method_40450(list, randomState, pos);
        chunkGenerator.method_12098().method_38114(list, pos, randomState.method_42371());
        if (state.serverChunk() != null && state.serverChunk().method_39297()) list.add("Blending: Old");
        displayer.addToGroup(DebugGroup.CHUNK_GENERATION, list);
    }

    private static void chunkSource(DebugDisplayer displayer, Context state) {
        class_310 minecraft = state.minecraft();
        if (minecraft.field_1687 == null) return;
        List<String> chunkSourceData = new ArrayList<>();
        // Always adds the client-level string; the server-level string follows only when the
        // context level is a class_3218, and the entity count always comes last.
        chunkSourceData.add(minecraft.field_1687.method_31419());
        if (state.level() instanceof class_3218 serverLevel) chunkSourceData.add(serverLevel.method_31419());
        chunkSourceData.add("E: " + minecraft.field_1687.method_18120());
        displayer.addToGroup(DebugGroup.CHUNK_RENDERING, chunkSourceData);
    }

    private static void soundMood(DebugDisplayer displayer, Context state) {
        class_310 mc = state.minecraft();
        if (mc.field_1724 == null) return;
        displayer.addFact(DebugGroup.MISC, "Sounds", facts -> facts.value(mc.method_1483().method_20305()));
        // The value is multiplied by 100 to show as a percentage, so 0.125 prints as "12.50%".
        displayer.addFact(DebugGroup.MISC, "Mood", facts -> facts.formattedValue("%.2f", mc.field_1724.method_26269() * 100.0F).text("%"));
    }

    private static void postEffects(DebugDisplayer displayer, Context state) {
        class_279 chain = state.minecraft().field_1773.method_3183();
        // The Post Effect fact appears only while a chain is present.
        if (chain != null) displayer.addFact(DebugGroup.MISC, "Post Effect", facts -> facts.value(chain.method_1260()));
    }

    private static void performanceImpactors(DebugDisplayer displayer, Context state) {
        class_315 options = state.minecraft().field_1690;
        class_5365 graphicsStatus = options.method_42534().method_41753();
        // Only two constants get their own names; every other value falls through to "Fast".
        displayer.addFact(DebugGroup.PERFORMANCE_IMPACTORS, "Graphics", facts -> facts.value(
            graphicsStatus == class_5365.field_25429 ? "Fabulous" : graphicsStatus == class_5365.field_25428 ? "Fancy" : "Fast"
        ));
        displayer.addFact(DebugGroup.PERFORMANCE_IMPACTORS, "Clouds", facts -> facts.value(
            switch (options.method_1632()) {
                case field_18162 -> "Off";
                case field_18163 -> "Fast";
                case field_18164 -> "Fancy";
            }
        ));
        displayer.addFact(DebugGroup.PERFORMANCE_IMPACTORS, "Biome Blend", facts -> facts.value(options.method_41805().method_41753()));
        VBEClientConfig config = VBEClientConfig.get();
        displayer.addFact(DebugGroup.PERFORMANCE_IMPACTORS, "Filtering", facts -> {
            // The anisotropy setting is an exponent, so 3 shows as "Anisotropic 8x" (1 << 3). Zero
            // or a negative value falls back to "RGSS" or "None" depending on the rgss flag.
            if (config.anisotropy() > 0) facts.value("Anisotropic").text(" ").value(1L << config.anisotropy()).text("x");
            else facts.value(config.rgss() ? "RGSS" : "None");
        });
    }

    /**
     * Casting to class_3965 is only reached after the hit type check, and the level must be
     * present to read the state. The list holds the position line first, then the registry id,
     * then one line per property.
     */
    private static void lookingAtBlock(DebugDisplayer displayer, Context state) {
        if (state.block().method_17783() == class_239.class_240.field_1332 && state.minecraft().field_1687 != null) {
            class_2338 pos = ((class_3965)state.block()).method_17777();
            class_2680 blockState = state.minecraft().field_1687.method_8320(pos);
            List<String> list = new ArrayList<>();
            list.add(class_124.field_1073 + String.valueOf(pos.method_10263()) + ", " + pos.method_10264() + ", " + pos.method_10260());
            list.add(String.valueOf(class_7923.field_41175.method_10221(blockState.method_26204())));
            for (Map.Entry<class_2769<?>, Comparable<?>> entry : blockState.method_11656().entrySet()) {
                list.add(propertyLine(entry));
            }
            displayer.addToGroup(DebugGroup.LOOKING_AT_BLOCK, list);
        }
    }

    private static void lookingAtBlockTags(DebugDisplayer displayer, Context state) {
        if (state.block().method_17783() == class_239.class_240.field_1332 && state.minecraft().field_1687 != null) {
            class_2338 pos = ((class_3965)state.block()).method_17777();
            class_2680 blockState = state.minecraft().field_1687.method_8320(pos);
            // Each tag id is prefixed with "#" and added as its own line in the block group.
            displayer.addToGroup(DebugGroup.LOOKING_AT_BLOCK, blockState.method_40144().map(tagKey -> "#" + String.valueOf(tagKey.comp_327())).toList());
        }
    }

    private static void lookingAtFluid(DebugDisplayer displayer, Context state) {
        // Same layout as the block version, but it uses the liquid hit and the fluid registry.
        if (state.liquid().method_17783() == class_239.class_240.field_1332 && state.minecraft().field_1687 != null) {
            class_2338 pos = ((class_3965)state.liquid()).method_17777();
            class_3610 fluidState = state.minecraft().field_1687.method_8316(pos);
            List<String> list = new ArrayList<>();
            list.add(class_124.field_1073 + String.valueOf(pos.method_10263()) + ", " + pos.method_10264() + ", " + pos.method_10260());
            list.add(String.valueOf(class_7923.field_41173.method_10221(fluidState.method_15772())));
            for (Map.Entry<class_2769<?>, Comparable<?>> entry : fluidState.method_11656().entrySet()) {
                list.add(propertyLine(entry));
            }
            displayer.addToGroup(DebugGroup.LOOKING_AT_FLUID, list);
        }
    }

    private static void lookingAtFluidTags(DebugDisplayer displayer, Context state) {
        if (state.liquid().method_17783() == class_239.class_240.field_1332 && state.minecraft().field_1687 != null) {
            class_2338 pos = ((class_3965)state.liquid()).method_17777();
            class_3610 fluidState = state.minecraft().field_1687.method_8316(pos);
            // Each fluid tag id is prefixed with "#" and added as its own line.
            displayer.addToGroup(DebugGroup.LOOKING_AT_FLUID, fluidState.method_40181().map(tagKey -> "#" + String.valueOf(tagKey.comp_327())).toList());
        }
    }

    private static void lookingAtEntity(DebugDisplayer displayer, Context state) {
        // The field read here is separate from the block and liquid hits in the context; a null
        // entity adds nothing.
        class_1297 entity = state.minecraft().field_1692;
        if (entity != null) displayer.addToGroup(DebugGroup.LOOKING_AT_ENTITY, String.valueOf(class_7923.field_41177.method_10221(entity.method_5864())));
    }

    private static void lookingAtEntityTags(DebugDisplayer displayer, Context state) {
        class_1297 entity = state.minecraft().field_1692;
        // Tags are read from the entity's type, not from the entity instance, and each is prefixed
        // with "#".
        if (entity != null) displayer.addToGroup(DebugGroup.LOOKING_AT_ENTITY, entity.method_5864().method_40124().method_40228().map(tagKey -> "#" + String.valueOf(tagKey.comp_327())).toList());
    }

    private DebugEntries() {}

    /**
     * Builds "name: value". Boolean true is prefixed with class_124.field_1060 and false with
     * class_124.field_1061; other values stay unprefixed.
     */
    private static String propertyLine(Map.Entry<class_2769<?>, Comparable<?>> entry) {
        class_2769<?> property = entry.getKey();
        Comparable<?> value = entry.getValue();
        String string = class_156.method_650(property, value);
        if (Boolean.TRUE.equals(value)) {
            string = class_124.field_1060 + string;
        } else if (Boolean.FALSE.equals(value)) {
            string = class_124.field_1061 + string;
        }
        return property.method_11899() + ": " + string;
    }

    /**
     * Both divisions truncate, so 1,572,864 bytes (1.5 MiB) shows as 1, and small negatives show
     * as 0.
     */
    private static long mib(long bytes) {
        return bytes / 1024L / 1024L;
    }

    /**
     * Estimates bytes allocated per second from the change in used heap between samples taken at
     * least 500 ms apart. It discards any interval in which a garbage collection ran.
     */
    private static final class AllocationRateCalculator {
        /**
         * The collector list is fetched once, and every sample sums the collection counts across
         * all of its beans.
         */
        private static final List<GarbageCollectorMXBean> GC_BEANS = ManagementFactory.getGarbageCollectorMXBeans();
        /**
         * A value of zero means no sample has been taken yet, which skips the rate calculation on
         * the first call.
         */
        private long lastTime;
        private long lastHeapUsage = -1L;
        private long lastGcCounts = -1L;
        private long lastRate;

        /**
         * Returns the cached rate if less than 500 ms has passed since the last sample. For
         * example, 200 MiB used and then 300 MiB used 500 ms later with no collection gives 100
         * MiB / 0.5 s = 200 MiB/s. The first call returns 0.
         */
        long bytesAllocatedPerSecond(long bytesUsed) {
            long time = System.currentTimeMillis();
            if (time - this.lastTime < 500L) return this.lastRate;
            long gcCount = 0L;

            for (GarbageCollectorMXBean gcBean : GC_BEANS) {
                gcCount += gcBean.getCollectionCount();
            }

            // A collection in between would make the heap difference meaningless, so keep the previous rate then
            if (this.lastTime != 0L && gcCount == this.lastGcCounts) {
                double seconds = (time - this.lastTime) / 1000.0;
                this.lastRate = Math.round((bytesUsed - this.lastHeapUsage) / seconds);
            }

            // The baseline moves forward even when a collection was detected, so the next interval
            // is measured from the heap state after that collection.
            this.lastTime = time;
            this.lastHeapUsage = bytesUsed;
            this.lastGcCounts = gcCount;
            return this.lastRate;
        }
    }
}
