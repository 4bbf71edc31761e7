/*
 * Tests the mod's ice cave worldgen from four sides: configured features placed into hand-filled
 * levels, the shipped JSON resources, the surface rule against the cave gradient noise, and the
 * underground biome list. fill builds box-shaped levels, place looks up a feature by name and
 * places it with a fixed seed, and at reads one block back. Every test that turns a VBEConfig flag
 * off restores it in a finally block, because the config is shared by all tests.
 */
package com.telmelin.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.JsonOps;
import com.telmelin.block.IcicleBlock;
import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBEBlocks;
import com.telmelin.registry.VBEFeatures;
import com.telmelin.worldgen.feature.LargeSpeleothemFeature;
import com.telmelin.worldgen.feature.SpeleothemClusterFeature;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_3218;
import net.minecraft.class_5284;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6017;
import net.minecraft.class_6544;
import net.minecraft.class_6554;
import net.minecraft.class_6646;
import net.minecraft.class_6686;
import net.minecraft.class_7138;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IceCavesTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    /**
     * Reads a configured feature file from the test classpath. A missing file gives a null stream,
     * and the reader constructor then throws.
     */
    private static JsonObject json(String name) {
        return JsonParser.parseReader(new InputStreamReader(IceCavesTest.class.getResourceAsStream("/data/telmelin/worldgen/configured_feature/" + name + ".json"))).getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    private static <C extends class_3037> boolean place(class_3218 level, String name, class_2338 origin, C config) {
        var feature = (class_3031<C>) class_7923.field_41144.method_10223(class_2960.method_60655("telmelin", name));
        if (config == null) config = feature.configCodec().parse(JsonOps.INSTANCE, json(name).get("config")).getOrThrow();
        return feature.method_13151(new class_5821<>(level, null, class_5819.method_43049(7L), origin, config));
    }

    /**
     * Fills the box from box[0..2] to box[3..5] with state, but only up to height top, raised by 2
     * where x >= x1. Example: fill(64, 1, ice, -20, 55, -20, 20, 66, 20) fills to y 64 for x below
     * 1 and to y 66 from x 1 on, which makes a step. An x1 of 99, outside the box, gives a flat
     * top.
     */
    private static class_3218 fill(int top, int x1, class_2680 state, int... box) {
        var level = new class_3218(null, class_1937.field_25179, null);
        for (var pos : class_2338.method_10094(box[0], box[1], box[2], box[3], box[4], box[5]))
            if (pos.method_10264() <= top + (pos.method_10263() >= x1 ? 2 : 0)) level.method_8652(pos, state, 2);
        return level;
    }

    private static class_2248 at(class_3218 level, int x, int y, int z) {
        return level.method_8320(new class_2338(x, y, z)).method_26204();
    }

    @Test
    void crevasseCarvesAFilledTrenchUnderItsSurfaceBlock() {
        var ice = class_2246.field_10225.method_9564();
        // Flat ice from y 55 to 64 over a 41 by 41 area, with the origin on the top layer.
        // Afterwards the top block at y 64 must be brittle ice, the block under it empty, and y 60
        // must hold the fill block.
        var level = fill(64, 99, ice, -20, 55, -20, 20, 64, 20);
        assertTrue(place(level, "crevasse", new class_2338(0, 64, 0), null));
        assertEquals(VBEBlocks.BRITTLE_ICE, at(level, 0, 64, 0));
        assertTrue(level.method_8320(new class_2338(0, 63, 0)).method_26215());
        assertEquals(class_2246.field_10382, at(level, 0, 60, 0));

        // The two refusals: a stepped surface, 64 for x < 1 and 66 from x 1, and an origin on a
        // layer that only spans y -64 to -61.
        assertFalse(place(fill(64, 1, ice, -20, 55, -20, 20, 66, 20), "crevasse", new class_2338(0, 64, 0), null));
        assertFalse(place(fill(-61, 99, ice, -20, -64, -20, 20, -61, 20), "crevasse", new class_2338(0, -61, 0), null));
        // With previewBrittleIce off, the feature must refuse and change nothing. The copy of
        // level.blocks taken before the attempt makes that comparison exact.
        VBEConfig.get().previewBrittleIce = false;
        try {
            level = fill(64, 99, ice, -20, 55, -20, 20, 64, 20);
            var before = new HashMap<>(level.blocks);
            assertFalse(place(level, "crevasse", new class_2338(0, 64, 0), null));
            assertEquals(before, level.blocks);
        } finally {
            VBEConfig.get().previewBrittleIce = true;
        }
    }

    @Test
    void shippedConfigsDecodeAndAWideCrevasseIsRefused() {
        // Each shipped configured feature must decode with its own codec. The name is passed as
        // the assertion message so a failure names the file.
        for (var name : List.of("crevasse", "large_speleothem", "speleothem_cluster", "ice_cave_ore")) {
            var feature = class_7923.field_41144.method_10223(class_2960.method_60655("telmelin", name));
            assertTrue(feature.configCodec().parse(JsonOps.INSTANCE, json(name).get("config")).isSuccess(), name);
        }
        var placed = JsonParser.parseReader(new InputStreamReader(IceCavesTest.class.getResourceAsStream("/data/telmelin/worldgen/placed_feature/crevasse.json")));
        assertFalse(placed.toString().contains("minecraft:biome"), "the crevasse is placed at the surface, never in the cave biome");
        var biome = JsonParser.parseReader(new InputStreamReader(IceCavesTest.class.getResourceAsStream("/data/minecraft/worldgen/biome/ice_caves.json"))).getAsJsonObject();
        // The cave biome's monster spawners must include minecraft:stray.
        assertTrue(biome.getAsJsonObject("spawners").getAsJsonArray("monster").toString().contains("\"minecraft:stray\""));
        var wide = json("crevasse").getAsJsonObject("config");
        // The codec must reject the shipped crevasse config once max_width is raised to 9.
        wide.addProperty("max_width", 9);
        assertTrue(VBEFeatures.CREVASSE.configCodec().parse(JsonOps.INSTANCE, wide).isError());
    }

    @Test
    void iceCaveFeaturesPlaceOnlyIntoWhatTheyMayReplace() {
        // A 13 by 13 by 13 ice cube from -6 to 6, in which every position with an odd coordinate
        // sum holds field_10085. The ore must appear somewhere, the field_10085 count must not
        // change, and the map must still hold 13*13*13 = 2197 entries, so nothing was placed
        // outside the cube.
        var level = fill(99, 99, class_2246.field_10225.method_9564(), -6, -6, -6, 6, 6, 6);
        for (var pos : class_2338.method_10094(-6, -6, -6, 6, 6, 6))
            if ((pos.method_10263() + pos.method_10264() + pos.method_10260() & 1) == 1) level.method_8652(pos, class_2246.field_10085.method_9564(), 2);
        var irons = level.blocks.values().stream().filter(s -> s.method_27852(class_2246.field_10085)).count();
        assertTrue(place(level, "ice_cave_ore", class_2338.field_10980, null));
        assertTrue(level.blocks.values().stream().anyMatch(s -> s.method_27852(class_2246.field_10384)));
        assertEquals(irons, level.blocks.values().stream().filter(s -> s.method_27852(class_2246.field_10085)).count());
        assertEquals(13 * 13 * 13, level.blocks.size());

        var stone = class_2246.field_10340.method_9564();
        // Stone floor at y 0 and ceiling at y 20, with one field_10085 block at (1,19,0) beside
        // the middle of the ceiling. Placing from y 10 must grow ice down from the ceiling to y 19
        // and up from the floor to y 1, while the odd block and the ceiling itself stay as they
        // were.
        level = fill(99, 99, stone, -6, 0, -6, 6, 0, 6);
        for (var pos : class_2338.method_10094(-6, 20, -6, 6, 20, 6)) level.method_8652(pos, stone, 2);
        level.method_8652(new class_2338(1, 19, 0), class_2246.field_10085.method_9564(), 2);
        assertTrue(place(level, "large_speleothem", new class_2338(0, 10, 0), null));
        assertEquals(class_2246.field_10225, at(level, 0, 19, 0));
        assertEquals(class_2246.field_10225, at(level, 0, 1, 0));
        assertEquals(class_2246.field_10085, at(level, 1, 19, 0));
        assertEquals(class_2246.field_10340, at(level, 0, 20, 0));
        level = fill(99, 99, stone, -6, 0, -6, 6, 0, 6);
        for (var pos : class_2338.method_10094(-6, 6, -6, 6, 6, 6)) level.method_8652(pos, stone, 2);
        // With a pinned config (30 and the constants 1 and 2) and only floor 0 and ceiling 6, the
        // block at the origin, y 3, must have VERTICAL_DIRECTION field_11033.
        assertTrue(place(level, "large_speleothem", new class_2338(0, 3, 0), new LargeSpeleothemFeature.Config(30, class_6017.constant(1), class_6017.constant(2))));
        assertEquals(class_2350.field_11033, level.method_8320(new class_2338(0, 3, 0)).method_11654(IcicleBlock.VERTICAL_DIRECTION));

        level = fill(99, 99, stone, -6, 0, -6, 6, 0, 6);
        // Floor at 0 and ceiling at 8. The floor's x <= -1 half is replaced by LAVA, and its x
        // 1..6, z 1..6 corner by field_10382. The cluster must still hang a field_11033 icicle
        // from the ceiling over the lava at (-2,7,0) and raise a field_11036 one from stone at
        // (2,1,0), but nothing may stand over the lava at (-2,1,0) or over the other block at
        // (2,1,2).
        for (var pos : class_2338.method_10094(-6, 8, -6, 6, 8, 6)) level.method_8652(pos, stone, 2);
        for (var pos : class_2338.method_10094(-6, 0, -6, -1, 0, 6)) level.method_8652(pos, class_2246.LAVA.method_9564(), 2);
        for (var pos : class_2338.method_10094(1, 0, 1, 6, 0, 6)) level.method_8652(pos, class_2246.field_10382.method_9564(), 2);
        assertTrue(place(level, "speleothem_cluster", new class_2338(0, 4, 0), new SpeleothemClusterFeature.Config(12, class_6017.constant(3), 1.0F, 0.0F)));
        assertEquals(class_2350.field_11033, level.method_8320(new class_2338(-2, 7, 0)).method_11654(IcicleBlock.VERTICAL_DIRECTION));
        assertEquals(class_2350.field_11036, level.method_8320(new class_2338(2, 1, 0)).method_11654(IcicleBlock.VERTICAL_DIRECTION));
        assertTrue(level.method_8320(new class_2338(-2, 1, 0)).method_26215() && level.method_8320(new class_2338(2, 1, 2)).method_26215());
    }

    @Test
    void iceCavesSurfaceBandsKeepTheFloorAndOtherBiomes() {
        var own = class_2246.field_10295.method_9564();
        // Wraps a rule that yields own in a class_5284 and takes its comp_478 rule. Applied in
        // plains, or at y -64 in ice caves, it must return own unchanged.
        var rule = new class_5284(class_6686.method_39047(own)).comp_478();
        var context = new class_6686.class_6694(new class_7138(3L), -64);
        var plains = class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("minecraft", "plains"));
        assertEquals(own, rule.tryApply(context.at(plains, 0, 0, 0, -64)));
        assertEquals(own, rule.tryApply(context.at(VBEWorldgen.ICE_CAVES, 0, -64, 0, -64)));
        // Expected block per noise value v: [-0.6,-0.5], (0.2,0.3] and (0.5,0.7] give field_27114;
        // otherwise [-0.5,0.5] gives field_10225 and anything else field_10340. The bands are
        // tested first, so -0.5 and 0.25 map to field_27114, 0.0 to field_10225 and 0.8 to
        // field_10340.
        var noise = context.field_37703.method_41558(VBEWorldgen.ICE_CAVE_GRADIENT);
        Set<class_2248> seen = new HashSet<>();
        // Every 13th x from 0 to 3991 gives 308 samples. The set check afterwards requires all
        // three outcomes to occur, so the bands are really exercised.
        for (int x = 0; x < 4000; x += 13) {
            double v = noise.method_27406(x, 0, 0);
            var expected = v >= -0.6 && v <= -0.5 || v > 0.2 && v <= 0.3 || v > 0.5 && v <= 0.7 ? class_2246.field_27114
                    : v >= -0.5 && v <= 0.5 ? class_2246.field_10225 : class_2246.field_10340;
            var state = rule.tryApply(context.at(VBEWorldgen.ICE_CAVES, x, 0, 0, -64)).method_26204();
            assertEquals(expected, state);
            seen.add(state);
        }
        assertEquals(Set.of(class_2246.field_27114, class_2246.field_10225, class_2246.field_10340), seen);

        // A single block at (0,64,0). The below_heightmap predicate decoded from JSON must accept
        // that block's own y 64 and reject y 65 just above it.
        var level = fill(64, 99, own, 0, 64, 0, 0, 64, 0);
        var below = class_6646.field_35054.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"type\": \"telmelin:below_heightmap\", \"heightmap\": \"WORLD_SURFACE_WG\"}")).getOrThrow();
        assertTrue(below.test(level, new class_2338(0, 64, 0)));
        assertFalse(below.test(level, new class_2338(0, 65, 0)));
    }

    @Test
    void iceCavesJoinTheUndergroundBiomesOnlyWithTheirOption() {
        List<Pair<class_6544.class_4762, class_5321<class_1959>>> points = new ArrayList<>();
        // The consumer collects each point that method_38185 reports. With the preview on, exactly
        // one point, for ICE_CAVES, is reported. With previewIceCaves off, the list is cleared and
        // must stay empty after a second run.
        new class_6554().method_38185(points::add);
        assertEquals(List.of(VBEWorldgen.ICE_CAVES), points.stream().map(Pair::getSecond).toList());
        VBEConfig.get().previewIceCaves = false;
        try {
            points.clear();
            new class_6554().method_38185(points::add);
            assertTrue(points.isEmpty());
        } finally {
            VBEConfig.get().previewIceCaves = true;
        }
    }
}
