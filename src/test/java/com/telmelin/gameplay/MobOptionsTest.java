package com.telmelin.gameplay;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.telmelin.config.VBEConfig;
import com.telmelin.entity.SalmonSize;
import com.telmelin.registry.VBEEffects;
import com.telmelin.registry.VBEEntities;
import com.telmelin.registry.VBEItems;
import java.util.Set;
import java.util.UUID;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MobOptionsTest {
    static final class_3218 level = new class_3218(null, class_1937.field_25179, null);

    @BeforeAll
    static void start() {
        Launcher.start();
    }

    static class_3222 player(class_1799 held) {
        class_3222 player = new class_3222(null, level, new GameProfile(UUID.randomUUID(), "p"));
        player.method_6122(class_1268.field_5808, held);
        return player;
    }

    static class_1799 item(String id) {
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656(id)));
    }

    @Test
    void horsesEatCarrots() {
        class_1496 horse = class_1299.field_6139.method_5883(level);
        horse.method_5614(-24000);
        horse.method_6033(10);
        horse.method_5688(player(new class_1799(class_1802.field_8179)), class_1268.field_5808);
        assertEquals(13, horse.method_6032());
        assertEquals(-22800, horse.method_5618());
        assertEquals(3, horse.method_6729());
        VBEConfig.get().horsesEatCarrots = false;
        assertFalse(horse.method_6481(new class_1799(class_1802.field_8179)));
        VBEConfig.get().horsesEatCarrots = true;
    }

    @Test
    void redAndYellowCollarsGiveAnOrangeKitten() {
        class_1451 mother = class_1299.field_16281.method_5883(level), father = class_1299.field_16281.method_5883(level);
        mother.method_6173(true, true);
        mother.method_16094(class_1767.field_7964);
        father.method_16094(class_1767.field_7947);
        assertEquals(class_1767.field_7946, mother.method_6573(level, father).method_16096());
    }

    @Test
    void shorterPortalCooldowns() {
        assertEquals(10, class_1299.field_6096.method_5883(level).method_5806());
        assertEquals(2, class_1299.field_6122.method_5883(level).method_5806());
        assertEquals(300, class_1299.field_6093.method_5883(level).method_5806());
    }

    @Test
    void freezeImmuneTypesAndZombiesRefuseFreezing() {
        assertFalse(class_1299.field_6098.method_5883(level).method_6092(new class_1293(VBEEffects.FREEZING, 100)));
        assertFalse(class_1299.field_6051.method_5883(level).method_6092(new class_1293(VBEEffects.FREEZING, 100)));
        assertTrue(class_1299.field_6093.method_5883(level).method_6092(new class_1293(VBEEffects.FREEZING, 100)));
        VBEConfig.get().previewFrostbite = false;
        assertTrue(class_1299.field_6051.method_5883(level).method_6092(new class_1293(VBEEffects.FREEZING, 100)));
        VBEConfig.get().previewFrostbite = true;
    }

    @Test
    void waterBreathingRestoresAirButNotTwiceInABubbleColumn() {
        class_1452 pig = class_1299.field_6093.method_5883(level);
        class_2338 eyes = new class_2338(0, 64, 0);
        pig.method_5814(0.5, 64, 0.5);
        level.method_8501(eyes, class_2246.field_10382.method_9564());
        pig.method_5855(100);
        pig.method_6092(new class_1293(class_1294.field_5923, 200));
        pig.method_5670();
        assertEquals(104, pig.method_5669());
        level.method_8501(eyes, class_2246.field_10422.method_9564());
        pig.method_5670();
        assertEquals(108, pig.method_5669());
        level.method_8501(eyes, class_2246.field_10124.method_9564());
    }

    @Test
    void glidingThroughVinesIsNotClimbing() {
        class_3222 player = player(class_1799.field_8037);
        level.method_8501(player.method_24515(), class_2246.field_10597.method_9564());
        player.method_23669();
        assertFalse(player.method_6101());
        VBEConfig.get().elytraClimbable = false;
        assertTrue(player.method_6101());
        VBEConfig.get().elytraClimbable = true;
        level.method_8501(player.method_24515(), class_2246.field_10124.method_9564());
    }

    static class_1799 helmet(double armor, double toughness, boolean cursed) {
        class_1799 stack = item("iron_helmet");
        class_1322.class_1323 add = class_1322.class_1323.field_6328;
        stack.method_57379(class_9334.field_49636, class_9285.field_49326.with(class_5134.field_23724, new class_1322(class_2960.method_60656("a"), armor, add), class_1304.field_6169)
                .with(class_5134.field_23725, new class_1322(class_2960.method_60656("t"), toughness, add), class_1304.field_6169));
        if (cursed) stack.method_57379(class_9334.field_49633, class_9304.field_49385.with(class_6880.method_40223(new class_1887("binding_curse", Set.of(class_9701.field_51656))), 1));
        return stack;
    }

    @Test
    void mobsKeepCursedArmorAndPreferArmorThenToughnessThenTheirWeapon() {
        class_1642 zombie = class_1299.field_6051.method_5883(level);
        zombie.method_5673(class_1304.field_6169, helmet(2, 0, true));
        assertFalse(zombie.tryEquip(helmet(5, 0, false)));
        zombie.method_5673(class_1304.field_6169, helmet(2, 0, false));
        assertFalse(zombie.tryEquip(helmet(1, 9, false)));
        assertTrue(zombie.tryEquip(helmet(3, 0, false)));
        assertTrue(zombie.tryEquip(helmet(3, 1, false)));
        class_1642 frostbite = VBEEntities.FROSTBITE.method_5883(level);
        frostbite.method_5673(class_1304.field_6173, item("iron_sword"));
        assertTrue(frostbite.tryEquip(new class_1799(VBEItems.ICICLE)));
        assertFalse(frostbite.tryEquip(item("iron_sword")));
    }

    @Test
    void persistentMobsFarFromPlayersKeepTheirDespawnCounter() {
        class_1642 zombie = class_1299.field_6051.method_5883(level);
        zombie.method_5971();
        zombie.method_6125(700);
        zombie.method_5982();
        assertEquals(700, zombie.method_6131());
        class_3222 player = player(class_1799.field_8037);
        level.method_8649(player);
        zombie.method_5982();
        assertEquals(0, zombie.method_6131());
        level.entities.remove(player);
    }

    @Test
    void shearsTakeArmorAndSaddles() {
        class_1496 horse = class_1299.field_6139.method_5883(level);
        horse.method_56678(item("iron_horse_armor"));
        class_3222 player = player(item("shears"));
        assertTrue(horse.method_5688(player, class_1268.field_5808).method_23665());
        assertTrue(horse.method_56676().method_7960());
        assertEquals(1, player.method_6047().method_7919());
        assertTrue(level.entities.stream().anyMatch(e -> e instanceof class_1542 drop && drop.method_6983().method_31574(item("iron_horse_armor").method_7909())));
        for (class_1299<? extends class_5146> type : java.util.List.of(class_1299.field_6093, class_1299.field_23214)) {
            class_5146 mob = type.method_5883(level);
            mob.method_6576(new class_1799(class_1802.field_8175), null);
            ((class_1308) mob).method_5688(player, class_1268.field_5808);
            assertFalse(mob.method_6725());
        }
        assertEquals(3, player.method_6047().method_7919());
    }

    @Test
    void shearsAreRefusedForLeashedMobsSneakingPlayersAndOthersWolves() {
        class_1496 horse = class_1299.field_6139.method_5883(level);
        horse.method_56678(item("iron_horse_armor"));
        horse.setLeashHolder(player(class_1799.field_8037));
        horse.method_5688(player(item("shears")), class_1268.field_5808);
        horse.setLeashHolder(null);
        class_3222 sneaking = player(item("shears"));
        sneaking.method_5660(true);
        horse.method_5688(sneaking, class_1268.field_5808);
        assertFalse(horse.method_56676().method_7960());
        class_1493 wolf = class_1299.field_6055.method_5883(level);
        wolf.method_6170(player(class_1799.field_8037));
        wolf.method_56678(item("wolf_armor"));
        wolf.method_5688(player(item("shears")), class_1268.field_5808);
        assertFalse(wolf.method_56676().method_7960());
    }

    @Test
    void salmonSizesSurviveSavingAndScaleTheModel() {
        class_1462 salmon = class_1299.field_6073.method_5883(level);
        for (int i = 0; i < 100 && ((SalmonSize) salmon).telmelin$getSize() != SalmonSize.Size.LARGE; i++) salmon.method_5943(level, null, class_3730.field_16459, null);
        class_1462 loaded = class_1299.field_6073.method_5883(level);
        loaded.method_5651(salmon.method_5647(new class_2487()));
        assertEquals(SalmonSize.Size.LARGE, ((SalmonSize) loaded).telmelin$getSize());
        class_4587 pose = new class_4587();
        var renderer = new class_922<class_1309, class_583<class_1309>>(null, null, 0.4F) {
            public class_2960 method_3931(class_1309 entity) { return null; }
            void scale(class_1309 entity) { method_4042(entity, pose, 0.0F); }
        };
        renderer.scale(loaded);
        assertEquals(1.5F, pose.method_23760().method_23761().m00());
        VBEConfig.get().salmonSizes = false;
        for (int i = 0; i < 20; i++) salmon.method_5943(level, null, class_3730.field_16459, null);
        assertEquals(SalmonSize.Size.LARGE, ((SalmonSize) salmon).telmelin$getSize());
        class_1462 fresh = class_1299.field_6073.method_5883(level);
        fresh.method_5943(level, null, class_3730.field_16459, null);
        assertEquals(SalmonSize.Size.MEDIUM, ((SalmonSize) fresh).telmelin$getSize());
        VBEConfig.get().salmonSizes = true;
    }
}
