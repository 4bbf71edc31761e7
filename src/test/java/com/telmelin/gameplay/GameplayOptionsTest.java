/*
 * Each test drives one gameplay option through real entity, block or recipe calls and reads the
 * result back from the level's recorded entities, sounds, blocks or game events. Most tests share
 * one static level. Tests whose side effects must not build up there call fresh() for an empty
 * level instead. VBEConfig is also shared by every test. Each test that turns a flag off sets it
 * back to true on its last line, and two tests reset a block they placed, so later tests start
 * from the same state.
 */
package com.telmelin.gameplay;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.telmelin.config.VBEConfig;
import com.telmelin.entity.SalmonSize;
import com.telmelin.registry.VBEEffects;
import com.telmelin.registry.VBEEntities;
import com.telmelin.registry.VBEItems;
import com.telmelin.registry.VBESounds;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GameplayOptionsTest {
    /**
     * One level for every test that has no need of a blank world.
     */
    static final class_3218 level = new class_3218(null, class_1937.field_25179, null);

    @BeforeAll
    static void start() {
        Launcher.start();
    }

    /**
     * Builds a player in the shared level with the given stack in the main hand. It only enters
     * the level's entity list when a test spawns it, as persistentMobsIdle does.
     */
    static class_3222 player(class_1799 held) {
        class_3222 player = new class_3222(null, level, new GameProfile(UUID.randomUUID(), "p"));
        player.method_6122(class_1268.field_5808, held);
        return player;
    }

    /**
     * Looks an item up by its id string and wraps it in a one-item stack.
     */
    static class_1799 item(String id) {
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656(id)));
    }

    @Test
    void horsesEatCarrots() {
        class_1496 horse = class_1299.field_6139.method_5883(level);
        horse.method_5614(-24000);
        // Starting from -24000 and 10, one feeding from the held stack must give 13 for the second
        // value (a gain of 3), -22800 for the first (a gain of 1200) and 3 for the method_6729
        // read.
        horse.method_6033(10);
        horse.method_5688(player(new class_1799(class_1802.field_8179)), class_1268.field_5808);
        assertEquals(13, horse.method_6032());
        assertEquals(-22800, horse.method_5618());
        assertEquals(3, horse.method_6729());
        // With horsesEatCarrots off, the same held stack must no longer pass method_6481. The flag
        // goes back to true because the config is shared.
        VBEConfig.get().horsesEatCarrots = false;
        assertFalse(horse.method_6481(horse.method_6047()));
        VBEConfig.get().horsesEatCarrots = true;
    }

    @Test
    void blendedCollars() {
        class_1451 mother = class_1299.field_16281.method_5883(level), father = class_1299.field_16281.method_5883(level);
        mother.method_6173(true, true);
        // Parents with two different collar colours must produce an offspring whose collar is a
        // third colour, the blend the test name refers to.
        mother.method_16094(class_1767.field_7964);
        father.method_16094(class_1767.field_7947);
        assertEquals(class_1767.field_7946, mother.method_6573(level, father).method_16096());
    }

    @Test
    void portalCooldowns() {
        assertEquals(10, class_1299.field_6096.method_5883(level).method_5806());
        assertEquals(2, class_1299.field_6122.method_5883(level).method_5806());
    }

    /**
     * Applies a FREEZING effect instance to a new entity of the given type and returns the boolean
     * result. The test reads true as "can be frozen".
     */
    static boolean freezes(class_1299<? extends class_1309> type) {
        return type.method_5883(level).method_6092(new class_1293(VBEEffects.FREEZING, 100));
    }

    @Test
    void freezingImmunity() {
        // Both types in the first check must refuse the effect. With previewFrostbite off, the
        // second of them must accept it, so that immunity depends on the flag.
        assertFalse(freezes(class_1299.field_6098) || freezes(class_1299.field_6051));
        assertTrue(freezes(class_1299.field_6093));
        VBEConfig.get().previewFrostbite = false;
        assertTrue(freezes(class_1299.field_6051));
        VBEConfig.get().previewFrostbite = true;
    }

    @Test
    void waterBreathingRestoresAir() {
        class_1452 pig = class_1299.field_6093.method_5883(level);
        class_2338 eyes = new class_2338(0, 64, 0);
        pig.method_5814(0.5, 64, 0.5);
        level.method_8501(eyes, class_2246.field_10382.method_9564());
        // Air starts at 100, and each call of method_5670 with the effect active adds 4: 100 to
        // 104 with the first block state at the eyes, then 104 to 108 after the block is swapped.
        pig.method_5855(100);
        pig.method_6092(new class_1293(class_1294.field_5923, 200));
        pig.method_5670();
        assertEquals(104, pig.method_5669());
        level.method_8501(eyes, class_2246.field_10422.method_9564());
        pig.method_5670();
        assertEquals(108, pig.method_5669());
        // Resets the block at the eye position because the level is shared.
        level.method_8501(eyes, class_2246.field_10124.method_9564());
    }

    @Test
    void glidingIsNotClimbing() {
        class_3222 player = player(class_1799.field_8037);
        // The block goes at the player's own position before method_23669 runs, so the climbing
        // check below sees it. With elytraClimbable off, the same check must return true.
        level.method_8501(player.method_24515(), class_2246.field_10597.method_9564());
        player.method_23669();
        assertFalse(player.method_6101());
        VBEConfig.get().elytraClimbable = false;
        assertTrue(player.method_6101());
        VBEConfig.get().elytraClimbable = true;
        level.method_8501(player.method_24515(), class_2246.field_10124.method_9564());
    }

    /**
     * Builds a helmet stack whose modifier component holds exactly the given armor and toughness
     * values for the head slot, both under the id "h". This lets each case set just these two
     * numbers.
     */
    static class_1799 helmet(double armor, double toughness) {
        class_1799 stack = item("iron_helmet");
        class_2960 id = class_2960.method_60656("h");
        stack.method_57379(class_9334.field_49636, class_9285.field_49326.with(class_5134.field_23724, new class_1322(id, armor, class_1322.class_1323.field_6328), class_1304.field_6169)
                .with(class_5134.field_23725, new class_1322(id, toughness, class_1322.class_1323.field_6328), class_1304.field_6169));
        return stack;
    }

    @Test
    void mobEquipmentRules() {
        class_1642 zombie = class_1299.field_6051.method_5883(level);
        // Against a worn 2/0 helmet, a 1/9 helmet is refused despite its higher toughness, while
        // 3/0 and 3/1 are accepted.
        zombie.method_5673(class_1304.field_6169, helmet(2, 0));
        assertFalse(zombie.tryEquip(helmet(1, 9)));
        assertTrue(zombie.tryEquip(helmet(3, 0)));
        assertTrue(zombie.tryEquip(helmet(3, 1)));
        // The curse is added to whatever stack is in the head slot at this point, and after that
        // even a 5/0 helmet must be refused.
        zombie.method_6118(class_1304.field_6169).method_57379(class_9334.field_49633, class_9304.field_49385.with(class_6880.method_40223(new class_1887("binding_curse", Set.of(class_9701.field_51656))), 1));
        assertFalse(zombie.tryEquip(helmet(5, 0)));
        class_1642 frostbite = VBEEntities.FROSTBITE.method_5883(level);
        // A frostbite holding a sword must take an ICICLE but refuse another sword.
        frostbite.method_5673(class_1304.field_6173, item("iron_sword"));
        assertTrue(frostbite.tryEquip(new class_1799(VBEItems.ICICLE)));
        assertFalse(frostbite.tryEquip(item("iron_sword")));
    }

    @Test
    void persistentMobsIdle() {
        class_1642 zombie = class_1299.field_6051.method_5883(level);
        zombie.method_5971();
        // With no player in the shared level, method_5982 must leave the value at 700. Once a
        // player is spawned, the same call must reset it to 0.
        zombie.method_6125(700);
        zombie.method_5982();
        assertEquals(700, zombie.method_6131());
        class_3222 player = player(class_1799.field_8037);
        level.method_8649(player);
        zombie.method_5982();
        assertEquals(0, zombie.method_6131());
        // The player is removed by hand so that later tests in the shared level see no player.
        level.entities.remove(player);
    }

    @Test
    void shearsRemoveEquipment() {
        class_3222 player = player(item("shears"));
        class_1496 horse = class_1299.field_6139.method_5883(level);
        class_1493 wolf = class_1299.field_6055.method_5883(level);
        horse.method_56678(item("iron_horse_armor"));
        wolf.method_56678(item("wolf_armor"));
        wolf.method_6174(UUID.randomUUID());
        // Three refused attempts: the horse while leashed to the player, the horse while
        // method_5660(true) is in effect, and a wolf owned by a random UUID rather than this
        // player. None of them may remove armor.
        horse.setLeashHolder(player);
        horse.method_5688(player, class_1268.field_5808);
        horse.setLeashHolder(null);
        player.method_5660(true);
        horse.method_5688(player, class_1268.field_5808);
        player.method_5660(false);
        wolf.method_5688(player, class_1268.field_5808);
        assertFalse(horse.method_56676().method_7960() || wolf.method_56676().method_7960());
        // Only the plain attempt, with no leash and method_5660 set back to false, succeeds and
        // empties the horse's armor slot.
        assertTrue(horse.method_5688(player, class_1268.field_5808).method_23665() && horse.method_56676().method_7960());
        // The removed armor must reappear as a dropped item entity in the shared level.
        assertTrue(level.entities.stream().anyMatch(e -> e instanceof class_1542 drop && drop.method_6983().method_7909() instanceof class_4059));
        // For each of the two types, a stack is set through method_6576, and the player's
        // interaction must then turn method_6725 false.
        for (class_1299<? extends class_5146> type : List.of(class_1299.field_6093, class_1299.field_23214)) {
            class_5146 mob = type.method_5883(level);
            mob.method_6576(new class_1799(class_1802.field_8175), null);
            ((class_1308) mob).method_5688(player, class_1268.field_5808);
            assertFalse(mob.method_6725());
        }
        // 3 is the count of successful shearings: the horse plus the two mobs in the loop. The
        // three refused attempts add nothing.
        assertEquals(3, player.method_6047().method_7919());
    }

    @Test
    void salmonSizes() {
        class_1462 salmon = class_1299.field_6073.method_5883(level), loaded = class_1299.field_6073.method_5883(level);
        // Repeats method_5943 up to 100 times until a LARGE size is rolled. The salmon is then
        // written into a new class_2487 and read into loaded, so the size must survive that round
        // trip.
        for (int i = 0; i < 100 && ((SalmonSize) salmon).telmelin$getSize() != SalmonSize.Size.LARGE; i++) salmon.method_5943(level, null, class_3730.field_16459, null);
        loaded.method_5651(salmon.method_5647(new class_2487()));
        assertEquals(SalmonSize.Size.LARGE, ((SalmonSize) loaded).telmelin$getSize());
        class_4587 pose = new class_4587();
        // Anonymous subclass that reaches method_4042 through scale() and applies it to the local
        // pose. method_3931 has to be implemented but is not called here.
        var renderer = new class_922<class_1309, class_583<class_1309>>(null, null, 0.4F) {
            public class_2960 method_3931(class_1309 entity) { return null; }
            void scale(class_1309 entity) { method_4042(entity, pose, 0.0F); }
        };
        renderer.scale(loaded);
        // For a LARGE salmon, the first diagonal entry of the pose matrix must become 1.5.
        assertEquals(1.5F, pose.method_23760().method_23761().m00());
        VBEConfig.get().salmonSizes = false;
        // With salmonSizes off, twenty more calls must leave the LARGE size that loaded already
        // has.
        for (int i = 0; i < 20; i++) loaded.method_5943(level, null, class_3730.field_16459, null);
        assertEquals(SalmonSize.Size.LARGE, ((SalmonSize) loaded).telmelin$getSize());
        VBEConfig.get().salmonSizes = true;
    }

    /**
     * An empty level for tests whose blocks, sounds or border must not land in the shared one.
     */
    static class_3218 fresh() {
        return new class_3218(null, class_1937.field_25179, null);
    }

    @Test
    void bedBounce() {
        class_1297 pig = class_1299.field_6093.method_5883(level);
        // A velocity of -1 on the middle component must come out as 0.75 once the bed's landing
        // hook has run.
        pig.method_18800(0, -1, 0);
        class_2246.RED_BED.method_21760(level, pig);
        assertEquals(0.75, pig.method_18798().field_1351);
    }

    @Test
    void newBlockSounds() {
        assertSame(VBESounds.IRON, class_2246.field_10085.method_9564().method_26231());
        assertSame(VBESounds.IRON, class_2246.field_10576.method_9564().method_26231());
        assertSame(VBESounds.SPAWNER, class_2246.field_10260.method_9564().method_26231());
    }

    @Test
    void anyToolDrops() {
        assertFalse(class_2246.field_10576.method_9564().method_29291());
        assertTrue(class_2246.field_10340.method_9564().method_29291());
    }

    @Test
    void breezeRange() {
        class_1309 target = class_1299.field_6093.method_5883(level);
        // Target placed 2 blocks along x from the breeze, which sits at the origin.
        target.method_5814(2, 0, 0);
        assertTrue(class_8953.method_55041(class_1299.field_47243.method_5883(level), target));
    }

    @Test
    void sculkHearsMelting() {
        // The same setup runs in two dimensions: light 15 at pos and one method_26199 call with
        // the level's random. The matching game event at pos must appear only in the first
        // dimension, which is why the assertion compares its presence with the dimension test.
        for (class_5321<class_1937> dimension : List.of(class_1937.field_25179, class_1937.field_25180)) {
            class_3218 level = new class_3218(null, dimension, null);
            class_2338 pos = new class_2338(0, 64, 0);
            level.method_8501(pos, class_2246.field_10295.method_9564());
            level.setLightLevel(class_1944.field_9282, pos, 15);
            level.method_8320(pos).method_26199(level, pos, level.field_9229);
            assertEquals(dimension == class_1937.field_25179, level.gameEvents.stream().anyMatch(e -> e.event() == class_5712.field_28165 && e.pos().equals(pos)));
        }
    }

    @Test
    void loomPatterns() {
        // Two reference holders keyed to vanilla pattern keys and one direct holder. With no
        // pattern item, the loom must offer only the direct stripe; each of the two pattern items
        // unlocks its own key.
        class_6880<class_2582> bricks = new class_6880.class_6883<>(null, class_7446.field_39144, null);
        class_6880<class_2582> border = new class_6880.class_6883<>(null, class_7446.field_39141, null);
        class_6880<class_2582> stripe = class_6880.method_40223(new class_2582(class_2960.method_60656("stripe_top"), "stripe_top"));
        class_1726 loom = new class_1726(0, null, List.of(bricks, stripe, border));
        assertEquals(List.of(stripe), loom.method_43705(class_1799.field_8037));
        assertTrue(loom.method_43705(new class_1799(VBEItems.FIELD_MASONED_BANNER_PATTERN)).get(0).method_40225(class_7446.field_39144));
        assertTrue(loom.method_43705(new class_1799(VBEItems.BORDURE_INDENTED_BANNER_PATTERN)).get(0).method_40225(class_7446.field_39141));
        // A 2 by 1 crafting input of paper beside bricks must match a recipe whose result is the
        // field masoned pattern item.
        class_9694 paperAndBricks = class_9694.method_59986(2, 1, List.of(item("paper"), item("bricks")));
        assertSame(VBEItems.FIELD_MASONED_BANNER_PATTERN, level.method_8433().method_8132(class_3956.field_17545, paperAndBricks, level).orElseThrow().comp_1933().method_8116(paperAndBricks, null).method_7909());
    }

    /**
     * Puts the given block under a note block with a fixed instrument in a fresh level, triggers
     * it once and returns the first sound played. The fresh level makes index 0 that sound.
     */
    static class_3414 play(class_2248 below) {
        class_3218 level = fresh();
        class_2338 pos = new class_2338(0, 64, 0);
        level.method_8501(pos.method_10074(), below.method_9564());
        level.method_8501(pos, class_2246.NOTE_BLOCK.method_9564().method_11657(class_2428.field_11325, class_2766.field_12648));
        level.method_8320(pos).method_26177(level, pos, 0, 0);
        return level.playedSounds.get(0).sound();
    }

    @Test
    void copperTrumpet() {
        // Exposed copper and a copper block each pick their own trumpet sound. Any other block
        // falls back to the instrument's own sound.
        assertSame(VBESounds.NOTE_BLOCK_TRUMPET_EXPOSED, play(class_2246.EXPOSED_COPPER));
        assertSame(VBESounds.NOTE_BLOCK_TRUMPET, play(class_2246.COPPER_BLOCK));
        assertSame(class_2766.field_12648.method_11886().comp_349(), play(class_2246.field_10340));
    }

    @Test
    void projectileBorder() {
        class_3218 level = fresh();
        // The assertions treat x 10 as the border edge. Both projectiles start at 9.5 and move +1,
        // so one tick carries them past it: the arrow must turn back with negative x velocity and
        // stay below 10, and the snowball must be removed.
        level.method_8621().method_11969(20);
        class_1665 arrow = class_1299.field_6122.method_5883(level);
        class_1682 snowball = class_1299.field_6068.method_5883(level);
        for (class_1297 projectile : List.of(arrow, snowball)) {
            projectile.method_5814(9.5, 64, 0);
            projectile.method_18800(1, 0, 0);
            projectile.method_5773();
        }
        assertTrue(arrow.method_18798().field_1352 < 0 && arrow.method_23317() < 10);
        assertTrue(snowball.method_31481());
    }

    @Test
    void raidSpawnHeight() {
        class_3218 level = fresh();
        // The raid centre is 100 above the level's minimum height. With raidSpawnHeight on,
        // method_16525(0, 5) must find nothing; with it off, it must find a position.
        class_3765 raid = new class_3765(level, new class_2338(0, level.method_31607() + 100, 0));
        assertNull(raid.method_16525(0, 5));
        VBEConfig.get().raidSpawnHeight = false;
        assertNotNull(raid.method_16525(0, 5));
        VBEConfig.get().raidSpawnHeight = true;
    }
}
