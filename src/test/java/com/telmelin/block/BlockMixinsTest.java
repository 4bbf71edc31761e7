/*
 * Checks the mod's changes to vanilla block behaviour by writing block states into an in-memory
 * class_3218 level, driving one block method, and then reading back states, sounds, game events,
 * messages or positions. Each test works on the instance field level. The two helpers share it
 * with the tests and clear level.blocks themselves, so one test can call them several times. Tests
 * that flip a VBEConfig value set it back before asserting, since that config is reached through a
 * static getter.
 */
package com.telmelin.block;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBEBlocks;
import com.telmelin.registry.VBESounds;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockMixinsTest {
    static final class_2338 POS = new class_2338(0, 64, 0);
    /**
     * Instance field, so under JUnit's default per-method lifecycle each test gets a fresh, empty
     * level.
     */
    final class_3218 level = new class_3218(null, class_1937.field_25179, null);

    @BeforeAll
    static void start() {
        // @BeforeAll runs this once for the class, before the first test, not before each test.
        Launcher.start();
    }

    @Test
    void iceBlocksHaveTheModsSounds() {
        // Each listed block's default state must report the mod's own sound group.
        assertSame(VBESounds.ICE, class_2246.field_10295.method_9564().method_26231());
        assertSame(VBESounds.PACKED_ICE, class_2246.field_10225.method_9564().method_26231());
        assertSame(VBESounds.BLUE_ICE, class_2246.field_10384.method_9564().method_26231());
        assertSame(VBESounds.FROSTED_ICE, class_2246.field_10110.method_9564().method_26231());
        // A block outside that set still reports class_2498.STONE, so the sound change does not
        // reach every block.
        assertSame(class_2498.STONE, class_2246.field_10340.method_9564().method_26231());
    }

    /**
     * Puts the block from class_2246.field_10384 on the given side of POS, then places fluid at
     * POS and returns the block the level actually stored there, so a conversion on placement
     * shows up as a different block.
     */
    class_2248 placeBesideBlueIce(class_2248 fluid, class_2350 side) {
        level.method_8501(POS.method_10093(side), class_2246.field_10384.method_9564());
        level.method_8501(POS, fluid.method_9564());
        class_2248 placed = level.method_8320(POS).method_26204();
        // Clearing after the read gives the next call an empty level; otherwise a field_10384
        // block left on side field_11034 would still touch POS when the next call tests side
        // field_11033.
        level.blocks.clear();
        return placed;
    }

    @Test
    void waterBesideBlueIceFreezesToBrittleIce() {
        // Only the field_11034 neighbour turns water into BRITTLE_ICE; a neighbour on field_11033
        // leaves the water as is, and LAVA stays lava even on the converting side.
        assertSame(VBEBlocks.BRITTLE_ICE, placeBesideBlueIce(class_2246.field_10382, class_2350.field_11034));
        assertSame(class_2246.field_10382, placeBesideBlueIce(class_2246.field_10382, class_2350.field_11033));
        assertSame(class_2246.LAVA, placeBesideBlueIce(class_2246.LAVA, class_2350.field_11034));
    }

    @Test
    void frostedIceAgingEmitsABlockChange() {
        level.method_8501(POS, class_2246.field_10110.method_9564());
        // One method_26178 call with the level's random source must move class_2360.field_11097 to
        // 1 and record class_5712.field_28733 as the first game event.
        level.method_8320(POS).method_26178(level, POS, level.field_9229);
        assertEquals(1, level.method_8320(POS).method_11654(class_2360.field_11097));
        assertSame(class_5712.field_28733, level.gameEvents.get(0).event());
    }

    @Test
    void iceFacesNextToOccludingIceAreHidden() {
        class_2680 ice = class_2246.field_10295.method_9564();
        // method_26187 is true against field_10384 on side field_11036 and false against
        // field_10340 on the same side.
        assertTrue(ice.method_26187(class_2246.field_10384.method_9564(), class_2350.field_11036));
        assertFalse(ice.method_26187(class_2246.field_10340.method_9564(), class_2350.field_11036));
    }

    /**
     * Lays a 7 by 7 floor at y 63 (49 blocks, x and z from -3 to 3) and sets light 13 of kind
     * class_1944.field_9284 on the 196 positions from y 63 to 66. It places one BROWN_MUSHROOM at
     * POS on that floor, drives it 500 times, and counts the mushrooms in level.blocks; a result
     * of 1 means none spread.
     */
    int mushroomsAfterSpreading(class_2248 floor) {
        level.blocks.clear();
        for (class_2338 p : class_2338.method_10094(-3, 63, -3, 3, 66, 3)) level.setLightLevel(class_1944.field_9284, p, 13);
        for (class_2338 p : class_2338.method_10094(-3, 63, -3, 3, 63, 3)) level.method_8501(p, floor.method_9564());
        level.method_8501(POS, class_2246.BROWN_MUSHROOM.method_9564());
        // Each call goes to a fresh default state, and the outcome depends on the level, POS and
        // the level's random; 500 calls give any random spread many chances.
        for (int i = 0; i < 500; i++) class_2246.BROWN_MUSHROOM.method_9564().method_26199(level, POS, level.field_9229);
        return (int) level.blocks.values().stream().filter(s -> s.method_27852(class_2246.BROWN_MUSHROOM)).count();
    }

    @Test
    void mushroomsSurviveInLightButSpreadOnlyInTheDark() {
        class_2680 mushroom = class_2246.BROWN_MUSHROOM.method_9564();
        // Survival is checked with field_10340 below POS and no light set yet.
        level.method_8501(POS.method_10074(), class_2246.field_10340.method_9564());
        assertTrue(mushroom.method_26184(level, POS));
        // Under the same light 13, a field_10340 floor allows no spread, while a MYCELIUM floor
        // lets at least one new mushroom appear.
        assertEquals(1, mushroomsAfterSpreading(class_2246.field_10340));
        assertTrue(mushroomsAfterSpreading(class_2246.MYCELIUM) > 1);
    }

    @Test
    void recipesOfADisabledUpdateAreDropped() {
        // LinkedHashMap keeps the inputs in insertion order, which is the order the expected list
        // in the final assertion uses.
        Map<class_2960, JsonElement> recipes = new LinkedHashMap<>();
        // The four inputs cover a result object with an id, a plain string result, a JSON array
        // instead of an object, and an object with no result.
        String[][] jsons = {{"golden_dandelion", "{\"result\":{\"id\":\"minecraft:golden_dandelion\"}}"}, {"bread", "{\"result\":\"minecraft:bread\"}"}, {"list", "[]"}, {"none", "{}"}};
        for (String[] json : jsons) recipes.put(class_2960.method_60656(json[0]), JsonParser.parseString(json[1]));
        class_1863 manager = new class_1863();
        // updateBabies is off only around the apply call and is switched back on before the
        // assertion, so later tests see it on again.
        VBEConfig.get().updateBabies = false;
        manager.method_20705(recipes, null, null);
        VBEConfig.get().updateBabies = true;
        // Only golden_dandelion, whose result id names that item, is dropped; the other three pass
        // through in order.
        assertEquals(List.of("bread", "list", "none"), manager.recipes().keySet().stream().map(class_2960::method_12832).toList());
    }

    /**
     * Test-only block whose class_9797 hook returns a fixed class_5454, so a test can place a
     * portal with no destination (null) or with a chosen one.
     */
    static class Portal extends class_2248 implements class_9797 {
        final class_5454 target;

        Portal(class_5454 target) {
            super(class_4970.class_2251.method_9637());
            this.target = target;
        }

        public class_5454 method_60770(class_3218 world, class_1297 entity, class_2338 pos) {
            return target;
        }
    }

    @Test
    void honeyAndSpectatorPortals() {
        class_2680 honey = class_2246.HONEY_BLOCK.method_9564();
        // The honey block's shape from method_26234 must equal class_259.method_1077(), and
        // method_26170 for class_1299.field_6051 must be false.
        assertSame(class_259.method_1077(), honey.method_26234(level, POS));
        assertFalse(honey.method_26170(level, POS, class_1299.field_6051));
        // A new server player in game mode class_1934.field_9219 uses an empty hand
        // (class_1799.field_8037) on the portal at POS.
        class_3222 player = new class_3222(null, level, new GameProfile(UUID.randomUUID(), "p"));
        player.method_7336(class_1934.field_9219);
        class_3965 hit = new class_3965(class_243.field_1353, class_2350.field_11036, POS, false);
        level.method_8501(POS, new Portal(null).method_9564());
        player.field_13974.method_14262(player, level, class_1799.field_8037, class_1268.field_5808, hit);
        // With a null target, the interaction sends the player a message formatted with
        // class_124.field_1061 instead of moving them.
        assertEquals("Nowhere to teleport to", player.messages().get(0).getString());
        assertTrue(player.messages().get(0).method_10866().getFormattings().contains(class_124.field_1061));
        // With a target at (9, 70, 9), the interaction returns class_1269.field_21466 and the
        // player's y becomes 70.
        level.method_8501(POS, new Portal(new class_5454(level, new class_243(9, 70, 9), class_243.field_1353, 0, 0)).method_9564());
        assertEquals(class_1269.field_21466, player.field_13974.method_14262(player, level, class_1799.field_8037, class_1268.field_5808, hit));
        assertEquals(70.0, player.method_23318());
    }
}
