/*
 * Adds extra pools to loot tables through the platform's loot-modify hook: nautilus armor and
 * spears when the MOUNTS_OF_MAYHEM update is enabled, and copper horse armor when COPPER_AGE is
 * enabled. Tables are matched by key, either by full id against the two maps or, for spears, by
 * namespace and then path. Each addition is a separate pool with a random-chance condition, so it
 * rolls apart from the table's existing pools.
 */
package com.telmelin.registry;

import com.telmelin.config.Update;
import com.telmelin.platform.Platform;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_106;
import net.minecraft.class_109;
import net.minecraft.class_149;
import net.minecraft.class_1792;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_7924;

public final class VBELoot {

    /** Loot table path -> chance of the nautilus armor pool. */
    private static final Map<String, Float> NAUTILUS_ARMOR = Map.of(
            "chests/buried_treasure", 0.2f,
            "chests/shipwreck_map", 0.2f,
            "chests/shipwreck_supply", 0.2f,
            "chests/shipwreck_treasure", 0.2f,
            "chests/underwater_ruin_big", 0.2f,
            "chests/underwater_ruin_small", 0.2f);

    /** Loot table path -> chance of a copper horse armor roll. */
    private static final Map<String, Float> COPPER_HORSE_ARMOR = Map.of(
            "chests/desert_pyramid", 0.1822f,
            "chests/end_city_treasure", 0.0449f,
            "chests/jungle_temple", 0.0449f,
            "chests/nether_bridge", 0.1923f,
            "chests/simple_dungeon", 0.2083f,
            "chests/stronghold_corridor", 0.0248f,
            "chests/village/village_weaponsmith", 0.0514f);

    public static void init() {
        Platform.get().modifyLoot((key, table, registries) -> {
            // Update flags are read each time the hook runs, not once at init.
            boolean mayhem = Update.MOUNTS_OF_MAYHEM.enabled();
            // The map keys are distinct paths, so at most one entry matches a given table.
            NAUTILUS_ARMOR.forEach((path, chance) -> {
                if (mayhem && key.equals(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(path)))) {
                    // The weights 20, 10, 5 and 2 total 37, so when the pool fires it picks copper
                    // 20/37 (about 54%), iron 10/37, golden 5/37 and diamond 2/37 (about 5%).
                    table.accept(
                            class_55.method_347()
                                    .method_351(class_77.method_411(VBEItems.COPPER_NAUTILUS_ARMOR).method_437(20))
                                    .method_351(class_77.method_411(VBEItems.IRON_NAUTILUS_ARMOR).method_437(10))
                                    .method_351(class_77.method_411(VBEItems.GOLDEN_NAUTILUS_ARMOR).method_437(5))
                                    .method_351(class_77.method_411(VBEItems.DIAMOND_NAUTILUS_ARMOR).method_437(2))
                                    .method_356(class_219.method_932(chance)));
                }
            });
            // Only the namespace is checked here; addSpears matches the path, so a table in
            // another namespace with the same path gets no spears.
            if (mayhem && key.method_29177().method_12836().equals("minecraft")) {
                addSpears(key, table, registries);
            }

            boolean copper = Update.COPPER_AGE.enabled();
            // Each listed table gets one copper horse armor in its own pool, for example with
            // chance 0.2083 (about 21%) for chests/simple_dungeon.
            COPPER_HORSE_ARMOR.forEach((path, chance) -> {
                if (copper && key.equals(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(path)))) {
                    table.accept(class_55.method_347()
                            .method_351(class_77.method_411(VBEItems.COPPER_HORSE_ARMOR))
                            .method_356(class_219.method_932(chance)));
                }
            });
        });
    }

    /**
     * Spear loot for vanilla chest tables.
     */
    private static void addSpears(final class_5321<class_52> key, final Consumer<class_55.class_56> table,
                                  final class_7225.class_7874 registries) {
        // Unlisted paths fall through to the empty default and get nothing added.
        switch (key.method_29177().method_12832()) {
            // Two entries with default equal weight, so each is picked half the time when the pool
            // fires: the first has two functions applied (a uniform 0.8 to 1.0 range and a
            // registry-based one), and the second is bare.
            case "chests/bastion_treasure" -> table.accept(class_55.method_347()
                    .method_351(class_77.method_411(VBEItems.DIAMOND_SPEAR)
                            .method_438(class_149.method_633(class_5662.method_32462(0.8f, 1.0f)))
                            .method_438(class_109.method_489(registries)))
                    .method_351(class_77.method_411(VBEItems.DIAMOND_SPEAR))
                    .method_356(class_219.method_932(0.3214f)));
            case "chests/buried_treasure" -> addChance(table, VBEItems.IRON_SPEAR, 0.1667f);
            // A single diamond spear whose function takes the registries and a uniform 20 to 39
            // roll, in a pool that fires with chance 0.1348.
            case "chests/end_city_treasure" -> table.accept(class_55.method_347()
                    .method_351(class_77.method_411(VBEItems.DIAMOND_SPEAR)
                            .method_438(class_106.method_481(
                                    registries, class_5662.method_32462(20.0f, 39.0f))))
                    .method_356(class_219.method_932(0.1348f)));
            case "chests/underwater_ruin_big" -> addChance(table, VBEItems.STONE_SPEAR, 0.3030f);
            case "chests/underwater_ruin_small" -> addChance(table, VBEItems.STONE_SPEAR, 0.3333f);
            // Two separate pools, so one table can yield both spears; the chances are independent,
            // so both appear about 0.2570 × 0.3598 ≈ 9.2% of the time.
            case "chests/village/village_weaponsmith" -> {
                addChance(table, VBEItems.IRON_SPEAR, 0.2570f);
                addChance(table, VBEItems.COPPER_SPEAR, 0.3598f);
            }
            default -> {
            }
        }
    }

    /**
     * A single-entry pool with the default single roll; the chance goes straight into the
     * random-chance condition, so values are probabilities from 0 to 1.
     */
    private static void addChance(final Consumer<class_55.class_56> table, final class_1792 item,
                                  final float chance) {
        table.accept(class_55.method_347()
                .method_351(class_77.method_411(item))
                .method_356(class_219.method_932(chance)));
    }

    private VBELoot() {
    }
}
