/*
 * Exercises entity behaviour reached through the AgeLockable, FreezeConvertingZombie and
 * animation-state interfaces, using a server class_3218 and class_3222 player. level and player
 * are instance fields, so JUnit builds a fresh pair for each test method and blocks, entities and
 * recorded sounds do not carry over. spawn creates an entity from its type without adding it to
 * the level; tests that need it in the world add it with method_8649 themselves.
 */
package com.telmelin.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBEItems;
import com.telmelin.registry.VBEParticles;
import com.telmelin.registry.VBESounds;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityMixinsTest {
    final class_3218 level = new class_3218(null, class_1937.field_25179, null);
    final class_3222 player = new class_3222(null, level, new GameProfile(UUID.randomUUID(), "p"));

    @BeforeAll
    static void start() {
        Launcher.start();
    }

    <T extends class_1297> T spawn(class_1299<T> type, boolean baby) {
        T entity = type.method_5883(level);
        // The baby flag casts to class_1296, so passing true for a type that is not one throws
        // ClassCastException.
        if (baby) ((class_1296) entity).method_7217(true);
        return entity;
    }

    @Test
    void goldenDandelionLocksABabysAge() {
        class_1799 dandelion = new class_1799(VBEItems.GOLDEN_DANDELION, 4);
        class_1296 cow = (class_1296) spawn(class_1299.field_6085, true);
        // Feeding a baby cow returns field_21466 and records GOLDEN_DANDELION_USE as the first
        // sound. After a tick and method_5620(600, false) the age stays at -24000, with exactly
        // two PAUSE_MOB_GROWTH particles.
        assertEquals(class_1269.field_21466, dandelion.method_7920(player, cow, class_1268.field_5808));
        assertEquals(VBESounds.GOLDEN_DANDELION_USE, level.playedSounds.get(0).sound());
        cow.method_6007();
        cow.method_5620(600, false);
        assertEquals(-24000, cow.method_5618());
        assertEquals(2, level.spawnedParticles.stream().filter(p -> p.particle() == VBEParticles.PAUSE_MOB_GROWTH).count());
        // The lock is written to NBT as AgeLocked and must load into a freshly spawned adult cow.
        class_2487 nbt = new class_2487();
        cow.method_5652(nbt);
        class_1296 loaded = (class_1296) spawn(class_1299.field_6085, false);
        loaded.method_5749(nbt);
        assertTrue(nbt.method_10577("AgeLocked") && ((AgeLockable) loaded).telmelin$isAgeLocked());
        // A tadpole fed once must still have tadpoleAge 0 after a tick.
        class_7110 tadpole = spawn(class_1299.field_37420, false);
        dandelion.method_7920(player, tadpole, class_1268.field_5808);
        tadpole.method_6007();
        assertEquals(0, tadpole.tadpoleAge());
        // A baby of field_6075 is refused with field_5811 and does not use up a dandelion.
        assertEquals(class_1269.field_5811, dandelion.method_7920(player, spawn(class_1299.field_6075, true), class_1268.field_5808));
        // After the age is set to -100, feeding the locked cow again gives -23999 one tick later,
        // so the age restarts from -24000 and grows once more. Three of the four dandelions were
        // used: cow, tadpole, then cow again.
        cow.method_5614(-100);
        dandelion.method_7920(player, cow, class_1268.field_5808);
        cow.method_6007();
        assertEquals(-23999, cow.method_5618());
        assertEquals(1, dandelion.method_7947());
    }

    @Test
    void undeadHorsesDontPanicAndTheirBabiesStayBabies() throws ReflectiveOperationException {
        // field_6201 is read by reflection to list each mob's goals. Only field_6139 must hold a
        // class_1374 goal; field_6075 must not.
        Field goals = net.minecraft.class_1308.class.getDeclaredField("field_6201");
        goals.setAccessible(true);
        assertTrue(((net.minecraft.class_1355) goals.get(spawn(class_1299.field_6139, false))).goals().stream().anyMatch(g -> g instanceof net.minecraft.class_1374));
        assertFalse(((net.minecraft.class_1355) goals.get(spawn(class_1299.field_6075, false))).goals().stream().anyMatch(g -> g instanceof net.minecraft.class_1374));
        class_1296 horse = spawn(class_1299.field_6075, true);
        horse.method_6007();
        // A baby field_6075 ignores both the tick and method_5620 while undeadHorsesDontPanic is
        // on.
        horse.method_5620(600, false);
        assertEquals(-24000, horse.method_5618());
        // With the flag off, a single tick ages it by 1. The flag is switched back on before the
        // assert so a failure cannot leave it off.
        VBEConfig.get().undeadHorsesDontPanic = false;
        horse.method_6007();
        VBEConfig.get().undeadHorsesDontPanic = true;
        assertEquals(-23999, horse.method_5618());
    }

    @Test
    void zombieInPowderSnowBecomesAFrostbite() {
        class_1642 zombie = spawn(class_1299.field_6051, false);
        level.method_8649(zombie);
        // The zombie stands in POWDER_SNOW over field_10340. After 142 ticks it must be
        // converting.
        level.method_8501(zombie.method_24515(), class_2246.POWDER_SNOW.method_9564());
        level.method_8501(zombie.method_24515().method_10074(), class_2246.field_10340.method_9564());
        assertFalse(zombie.method_32316());
        for (int i = 0; i < 142; i++) zombie.method_5773();
        assertTrue(((FreezeConvertingZombie) zombie).telmelin$isFreezeConverting());
        // The converting state is saved to NBT and must still hold one tick after loading into a
        // new zombie.
        class_2487 nbt = new class_2487();
        zombie.method_5652(nbt);
        class_1642 loaded = spawn(class_1299.field_6051, false);
        loaded.method_5749(nbt);
        loaded.method_5773();
        assertTrue(((FreezeConvertingZombie) loaded).telmelin$isFreezeConverting());
        // 301 more ticks remove the zombie and leave a Frostbite as the level's newest entity.
        for (int i = 0; i < 301; i++) zombie.method_5773();
        assertTrue(zombie.method_31481());
        assertInstanceOf(Frostbite.class, level.entities.get(level.entities.size() - 1));
        // With previewFrostbite off, a zombie that was never added to the level reaches
        // method_32312 140 after 140 ticks. The flag is restored before that assert.
        VBEConfig.get().previewFrostbite = false;
        class_1642 frozen = spawn(class_1299.field_6051, false);
        for (int i = 0; i < 140; i++) frozen.method_5773();
        VBEConfig.get().previewFrostbite = true;
        assertEquals(140, frozen.method_32312());
        // Once the block at the loaded zombie's position is cleared, two ticks must end its
        // conversion.
        level.method_8501(loaded.method_24515(), class_2246.field_10124.method_9564());
        loaded.method_5773();
        loaded.method_5773();
        assertFalse(((FreezeConvertingZombie) loaded).telmelin$isFreezeConverting());
    }

    @Test
    void babyAnimationStatesRunOnlyOnTheClient() {
        class_638 client = new class_638(new class_638.class_5271(class_1267.field_5802, false, false), class_1937.field_25179, 8);
        // The same baby axolotl and rabbit steps run in a class_638 and in the server level; the
        // idle and hop states may start only in the class_638.
        for (class_1937 world : new class_1937[] {client, level}) {
            class_5762 axolotl = class_1299.field_28315.method_5883(world);
            axolotl.method_7217(true);
            axolotl.method_5670();
            assertEquals(world == client, ((AxolotlAnimationStates) axolotl).telmelin$idleOnGround().method_41327());
            class_1463 rabbit = class_1299.field_6140.method_5883(world);
            rabbit.method_5711((byte) 1);
            rabbit.method_6007();
            assertEquals(world == client, ((RabbitAnimationStates) rabbit).telmelin$hop().method_41327());
        }
    }

    @Test
    void zeroDamageSnowballsKnockPlayersBack() {
        // The class_1680 is placed at x 3, east of the player, and a zero-damage hit from it must
        // be accepted and push the player toward negative x. After method_7336(field_9220) the
        // same hit is refused.
        class_1282 hit = new class_1282(null, new class_1680(level, 3.0, 64.0, 0.0), null);
        assertTrue(player.method_5643(hit, 0.0F));
        assertTrue(player.method_18798().field_1352 < 0);
        player.method_7336(class_1934.field_9220);
        assertFalse(player.method_5643(hit, 0.0F));
    }

    @Test
    void straysSpawnInDarkCavesOfColdBiomes() {
        class_2338 pos = new class_2338(0, 0, 0);
        level.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        // Origin has field_10340 beneath it and light 0, so only the biome differs between the two
        // passes.
        level.setLightLevel(class_1944.field_9284, pos, 0);
        for (String biome : new String[] {"ice_caves", "plains"}) {
            // The lambda ignores its position and always returns a holder keyed to the current
            // biome id. method_20686 must succeed for ice_caves and fail for plains.
            level.biomes = p -> new class_6880.class_6883<>(null, class_5321.method_29179(class_7924.field_41236, class_2960.method_60656(biome)), null);
            assertEquals(biome.equals("ice_caves"), class_1627.method_20686(class_1299.field_6098, level, class_3730.field_16459, pos, level.field_9229));
        }
    }

    @Test
    void armorStandHitterSetsOffShriekersAndTeleportsStayInTheBorder() {
        class_1531 stand = spawn(class_1299.field_6131, false);
        // A hit from the player makes method_44018 return that same player for the stand.
        stand.method_5643(new class_1282(null, player), 1.0F);
        assertSame(player, class_7133.method_44018(stand));
        // The border is set to 10 and the only solid block is at (4, 63, -5). A teleport aimed at
        // (100, 64, -100), far outside it, is still expected to return true.
        level.method_8621().method_11969(10.0);
        level.method_8501(new class_2338(4, 63, -5), class_2246.field_10340.method_9564());
        assertTrue(spawn(class_1299.field_6051, false).method_6082(100.0, 64.0, -100.0, false));
    }

    /**
     * Sums helmet damage over four zombies, each with method_5972 forced to true and 500
     * method_6007 calls. Summing four runs reduces the effect of randomness on the comparison.
     */
    int sunWear(boolean unbreaking) {
        int wear = 0;
        for (int n = 0; n < 4; n++) {
            class_1642 zombie = new class_1642(class_1299.field_6051, level) {
                protected boolean method_5972() { return true; }
            };
            class_1799 helmet = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656("netherite_helmet")));
            // Gives the helmet the unbreaking enchantment at level 3 through
            // class_9334.field_49633.
            if (unbreaking) helmet.method_57379(class_9334.field_49633, class_9304.field_49385.with(class_6880.method_40223(new class_1887("unbreaking", Set.of())), 3));
            zombie.method_5673(class_1304.field_6169, helmet);
            for (int i = 0; i < 500; i++) zombie.method_6007();
            wear += helmet.method_7919();
        }
        return wear;
    }

    @Test
    void unbreakingSlowsSunWearOnHelmets() {
        // Wear with unbreaking must total less than 85% of wear without it.
        assertTrue(sunWear(true) < sunWear(false) * 0.85);
    }
}
