/*
 * Declares the loader-neutral services that shared code calls: environment queries, block and item
 * registrations, brewing and trade hooks, creative tabs, entity attributes and spawns, loot edits,
 * persisted per-entity data, payload registration and sending, and server lifecycle callbacks. As
 * in ClientPlatform, one implementation is located through ServiceLoader when the interface
 * initializes and is shared via INSTANCE.
 */
package com.telmelin.platform;

import com.mojang.serialization.Codec;

import java.nio.file.Path;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1845;
import net.minecraft.class_1935;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_2902;
import net.minecraft.class_3222;
import net.minecraft.class_3853;
import net.minecraft.class_5132;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5483;
import net.minecraft.class_55;
import net.minecraft.class_7225;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9168;
import net.minecraft.class_9331;
import net.minecraft.server.MinecraftServer;

/**
 * Registros, gameplay y networking comunes a ambos cargadores. El cliente vive en
 * ClientPlatform. La implementación de cada cargador se obtiene por
 * java.util.ServiceLoader (ficheros META-INF/services).
 */
public interface Platform {

    /**
     * Same lookup as ClientPlatform.INSTANCE: the first provider from this interface's class
     * loader wins. If the loader ships none, the IllegalStateException is thrown during
     * initialization, so get() can never return null.
     */
    Platform INSTANCE = ServiceLoader.load(Platform.class, Platform.class.getClassLoader())
            .findFirst()
            .orElseThrow(() -> new IllegalStateException(
                    "Vanilla Backport Extras: no hay implementación de Platform para este cargador"));

    /**
     * Returns the cached instance; repeated calls never repeat the ServiceLoader lookup.
     */
    static Platform get() {
        return INSTANCE;
    }

    String loaderName();

    boolean isModLoaded(String id);

    /** Directorio de configuración del cargador. */
    Path configDir();

    boolean isDevelopment();

    // --- registros ---------------------------------------------------------

    void blockEntitySupports(class_2591<?> type, class_2248 block);

    void strippable(class_2248 block, class_2248 stripped);

    /**
     * Two separate ints, passed in the order encouragement then flammability.
     */
    void flammable(class_2248 block, int encouragement, int flammability);

    void oxidizable(class_2248 block, class_2248 oxidized);

    void waxable(class_2248 block, class_2248 waxed);

    void compostable(class_1935 item, float chance);

    void fuel(class_1935 item, int burnTime);

    /** Añade un componente por defecto al ítem. */
    <T> void defaultComponent(class_1792 item, class_9331<T> type, T value);

    void brewing(Consumer<class_1845.class_9665> brewing);

    void wanderingTraderTrades(Consumer<List<class_3853.class_1652>> listings);

    // --- creative tabs ----------------------------------------------------

    class_1761.class_7913 creativeTab();

    /**
     * The tab is identified by its registry key, and the changes are made through the TabEntries
     * passed to the consumer.
     */
    void modifyCreativeTab(class_5321<class_1761> tab,
                           Consumer<TabEntries> entries);

    /**
     * addAfter and addBefore place items relative to an existing anchor item, while add takes
     * items with no anchor.
     */
    public interface TabEntries {
        void addAfter(class_1935 anchor, class_1935... items);
        void addBefore(class_1935 anchor, class_1935... items);
        void add(class_1935... item);
    }

    // --- entidades --------------------------------------------------------

    void entityAttributes(class_1299<? extends class_1309> type,
                          Supplier<class_5132.class_5133> attributes);

    <T extends class_1308> void spawnPlacement(class_1299<T> type,
                                               class_9168 placement,
                                               class_2902.class_2903 heightmap,
                                               class_1317.class_4306<T> predicate);

    /**
     * condition is a BooleanSupplier rather than a boolean, so it can be evaluated at a later time
     * rather than when this call is made. The editor applies to the given set of biome keys.
     */
    void biomeSpawns(Set<class_5321<class_1959>> biomes,
                     BooleanSupplier condition,
                     Consumer<SpawnEditor> editor);

    /**
     * add needs a spawn category together with the spawn data, while removeType takes only the
     * entity type, with no category.
     */
    public interface SpawnEditor {
        void add(class_1311 category, class_5483.class_1964 data);

        void removeType(class_1299<?> type);
    }

    void modifyLoot(LootModifier modifier);

    /**
     * Receives the key of the table being built, a Consumer that accepts class_55.class_56
     * builders, and the registry lookup, so one modifier can branch on the table key.
     */
    @FunctionalInterface
    public interface LootModifier {
        void modify(class_5321<class_52> table,
                    Consumer<class_55.class_56> builder,
                    class_7225.class_7874 registries);
    }

    /** Datos persistidos por entidad, serializados con el codec dado. */
    <T> EntityData<T> entityData(String id, Codec<T> codec);

    /**
     * Typed accessors returned by entityData. Each value is stored under its id and encoded with
     * the codec given there, and get and set take the entity whose data is read or written.
     */
    public interface EntityData<T> {
        T get(class_1297 entity);

        void set(class_1297 entity, T value);
    }

    void registerConfigCondition();

    // --- redes C2S/S2C ------------------------------------------------------

    <T extends class_8710>
    void serverbound(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec,
                     BiConsumer<T, class_3222> handler);

    <T extends class_8710>
    void clientbound(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec);

    /**
     * Takes a player and a payload type rather than a payload, so the check can be made before any
     * payload is built.
     */
    boolean canSend(class_3222 player, class_8710.class_9154<?> type);

    void send(class_3222 player, class_8710 payload);

    // --- ciclo del servidor -----------------------------------------------

    void onServerTick(Consumer<MinecraftServer> tick);

    /**
     * Server lifecycle callbacks all receive the MinecraftServer instance; starting and started
     * are registered separately.
     */
    void onServerStarting(Consumer<MinecraftServer> starting);

    void onServerStarted(Consumer<MinecraftServer> started);

}
