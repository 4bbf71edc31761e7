package com.telmelin.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBEItems;
import com.telmelin.registry.VBESounds;

import java.util.UUID;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityMixinsTest {
    static final class_3218 LEVEL = new class_3218(null, class_1937.field_25179, null);

    @BeforeAll
    static void start() {
        Launcher.start();
    }

    static class_3222 player() {
        return new class_3222(null, LEVEL, new GameProfile(UUID.randomUUID(), "p"));
    }

    @Test
    void goldenDandelionLocksABabysAge() {
        class_1799 dandelion = new class_1799(VBEItems.GOLDEN_DANDELION, 3);
        class_1296 cow = (class_1296) class_1299.field_6085.method_5883(LEVEL);
        cow.method_7217(true);
        assertEquals(class_1269.field_21466, dandelion.method_7920(player(), cow, class_1268.field_5808));
        assertEquals(VBESounds.GOLDEN_DANDELION_USE, LEVEL.playedSounds.get(LEVEL.playedSounds.size() - 1).sound());
        cow.method_6007();
        cow.method_5620(600, false);
        assertEquals(-24000, cow.method_5618());
        class_2487 nbt = new class_2487();
        cow.method_5652(nbt);
        class_1296 loaded = (class_1296) class_1299.field_6085.method_5883(LEVEL);
        loaded.method_5749(nbt);
        assertTrue(nbt.method_10577("AgeLocked") && ((AgeLockable) loaded).telmelin$isAgeLocked());
        class_7110 tadpole = class_1299.field_37420.method_5883(LEVEL);
        dandelion.method_7920(player(), tadpole, class_1268.field_5808);
        tadpole.method_6007();
        assertEquals(0, tadpole.tadpoleAge());
        class_1296 horse = class_1299.field_6075.method_5883(LEVEL);
        horse.method_7217(true);
        assertEquals(class_1269.field_5811, dandelion.method_7920(player(), horse, class_1268.field_5808));
        assertFalse(((AgeLockable) horse).telmelin$isAgeLocked());
        assertEquals(1, dandelion.method_7947());
    }

    @Test
    void unlockingLetsTheBabyGrowAgain() {
        class_1296 cow = (class_1296) class_1299.field_6085.method_5883(LEVEL);
        cow.method_5614(-100);
        ((AgeLockable) cow).telmelin$setAgeLocked(true);
        new class_1799(VBEItems.GOLDEN_DANDELION).method_7920(player(), cow, class_1268.field_5808);
        cow.method_6007();
        assertEquals(-23999, cow.method_5618());
    }

    @Test
    void undeadHorseBabiesStayBabies() {
        class_1296 horse = class_1299.field_6075.method_5883(LEVEL);
        horse.method_7217(true);
        horse.method_6007();
        horse.method_5620(600, false);
        assertEquals(-24000, horse.method_5618());
        VBEConfig.get().undeadHorsesDontPanic = false;
        horse.method_6007();
        VBEConfig.get().undeadHorsesDontPanic = true;
        assertEquals(-23999, horse.method_5618());
    }

    @Test
    void zombieInPowderSnowBecomesAFrostbite() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        class_1642 zombie = class_1299.field_6051.method_5883(level);
        level.method_8649(zombie);
        level.method_8501(zombie.method_24515(), class_2246.POWDER_SNOW.method_9564());
        level.method_8501(zombie.method_24515().method_10074(), class_2246.field_10340.method_9564());
        assertFalse(zombie.method_32316());
        for (int i = 0; i < 142; i++) zombie.method_5773();
        assertTrue(((FreezeConvertingZombie) zombie).telmelin$isFreezeConverting());
        class_2487 nbt = new class_2487();
        zombie.method_5652(nbt);
        class_1642 loaded = class_1299.field_6051.method_5883(level);
        loaded.method_5749(nbt);
        assertTrue(((FreezeConvertingZombie) loaded).telmelin$isFreezeConverting());
        for (int i = 0; i < 301; i++) zombie.method_5773();
        assertTrue(zombie.method_31481());
        assertInstanceOf(Frostbite.class, level.entities.get(level.entities.size() - 1));
        level.method_8501(loaded.method_24515(), class_2246.field_10124.method_9564());
        loaded.method_5773();
        loaded.method_5773();
        assertFalse(((FreezeConvertingZombie) loaded).telmelin$isFreezeConverting());
    }

    @Test
    void babyAnimationStatesRunOnlyOnTheClient() {
        class_638 client = new class_638(new class_638.class_5271(class_1267.field_5802, false, false), class_1937.field_25179, 8);
        for (class_1937 level : new class_1937[] {client, LEVEL}) {
            class_5762 axolotl = class_1299.field_28315.method_5883(level);
            axolotl.method_7217(true);
            axolotl.method_5670();
            AxolotlAnimationStates a = (AxolotlAnimationStates) axolotl;
            assertEquals(level == client, a.telmelin$idleOnGround().method_41327());
            class_1463 rabbit = class_1299.field_6140.method_5883(level);
            rabbit.method_5711((byte) 1);
            rabbit.method_6007();
            assertEquals(level == client, ((RabbitAnimationStates) rabbit).telmelin$hop().method_41327());
        }
    }
}
