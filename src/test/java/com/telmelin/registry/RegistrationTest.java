/*
 * Looks up the mod's content by id in the game registries and checks that blocks, the item, the
 * entity type, the effect, potions, particles and sounds are all registered. Blocks, the item and
 * the entity type must also have the mod's own classes.
 */
package com.telmelin.registry;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.telmelin.block.BrittleIceBlock;
import com.telmelin.block.IcicleBlock;
import com.telmelin.entity.Frostbite;
import com.telmelin.item.IceBallItem;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegistrationTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    @Test
    void theModsContentIsInTheRegistries() {
        assertInstanceOf(BrittleIceBlock.class, class_7923.field_41175.method_10223(class_2960.method_60656("brittle_ice")));
        assertInstanceOf(IcicleBlock.class, class_7923.field_41175.method_10223(class_2960.method_60656("icicle")));
        assertInstanceOf(IceBallItem.class, class_7923.field_41178.method_10223(class_2960.method_60656("ice_ball")));
        // The entity type is created with a null level only to check which class it builds.
        assertInstanceOf(Frostbite.class, class_7923.field_41177.method_10223(class_2960.method_60656("frostbite")).method_5883(null));
        // assertSame requires the registry entry to be the same object held by
        // VBEEffects.FREEZING, not just an equal one.
        assertSame(VBEEffects.FREEZING.comp_349(), class_7923.field_41174.method_10223(class_2960.method_60656("freezing")));
        // Potions, particles and sounds are only checked for presence by id.
        for (String potion : new String[] {"freezing", "long_freezing"}) assertNotNull(class_7923.field_41179.method_10223(class_2960.method_60656(potion)));
        for (String particle : new String[] {"freezing", "pause_mob_growth", "reset_mob_growth"}) assertNotNull(class_7923.field_41180.method_10223(class_2960.method_60656(particle)));
        for (String sound : new String[] {"block.brittle_ice.crack", "entity.ice_ball.throw", "entity.pig_big.ambient", "entity.baby_cat.purr"}) assertNotNull(class_7923.field_41172.method_10223(class_2960.method_60656(sound)));
    }
}
