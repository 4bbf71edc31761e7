/*
 * Tests the FREEZING effect on a pig and the brewing recipes that produce freezing potions. The
 * pig is added to a fresh class_3218 before the effect is applied, so the application sound lands
 * in that level's playedSounds. Ticks are then counted: after 10 method_5773 calls, method_32312
 * must read 10, and after 150 in total, method_32314 must be true.
 */
package com.telmelin.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBEEffects;
import com.telmelin.registry.VBEItems;
import com.telmelin.registry.VBEPotions;
import com.telmelin.registry.VBESounds;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_1845;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FreezingTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    @Test
    void theEffectFreezesItsEntityOverTicks() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        class_1309 pig = (class_1309) class_1299.field_6093.method_5883(level);
        level.method_8649(pig);
        pig.method_6092(new class_1293(VBEEffects.FREEZING, 200));
        assertTrue(level.playedSounds.stream().anyMatch(s -> s.sound() == VBESounds.APPLY_EFFECT_FREEZING));
        for (int i = 0; i < 10; i++) pig.method_5773();
        assertEquals(10, pig.method_32312());
        for (int i = 0; i < 140; i++) pig.method_5773();
        assertTrue(pig.method_32314());
    }

    @Test
    void iceBallBrewsFreezingAndRedstoneLengthensIt() {
        class_1845 brewing = class_1845.create();
        // AWKWARD with ICE_BALL gives FREEZING, and the freezing id with field_8725 gives
        // LONG_FREEZING. A class_1845 created while previewIceItems is off gives null for the same
        // pair, and the flag is restored in finally.
        assertEquals(VBEPotions.FREEZING, brewing.craft(class_1845.AWKWARD, VBEItems.ICE_BALL));
        assertEquals(VBEPotions.LONG_FREEZING, brewing.craft(class_2960.method_60656("freezing"), class_1802.field_8725));
        VBEConfig.get().previewIceItems = false;
        try {
            assertNull(class_1845.create().craft(class_1845.AWKWARD, VBEItems.ICE_BALL));
        } finally {
            VBEConfig.get().previewIceItems = true;
        }
    }
}
