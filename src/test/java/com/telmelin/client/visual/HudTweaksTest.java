/*
 * Tests client-side HUD, input, camera, render-layer and ambient-sound behaviour against one
 * class_310, class_638 world and class_746 player, all built once in start(). Each test sets the
 * VBEClientConfig or VBEConfig flag it needs and drives the game objects directly. It then checks
 * what was recorded: sprite ids drawn into a class_332, the world's playedSounds, binding states,
 * camera distance or equip progress. The world and player are static, so blocks placed, flags set
 * and sounds recorded by one test stay visible to later ones.
 */
package com.telmelin.client.visual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBESounds;
import java.util.Collections;
import java.util.UUID;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HudTweaksTest {
    /**
     * Shared by every test; they are null until start() has run.
     */
    static class_310 client;
    static class_638 world;
    static class_746 player;

    @BeforeAll
    static void start() {
        // The player is placed at (0.5, 64, 0.5) before the world and player are stored in
        // field_1687 and field_1724. Code that reaches them through the client therefore sees this
        // test state.
        Launcher.start();
        client = class_310.method_1551();
        world = new class_638(new class_638.class_5271(class_1267.field_5802, false, false), class_1937.field_25179, 8);
        player = new class_746(client, world, new class_634(client, null, new GameProfile(UUID.randomUUID(), "p")));
        player.method_5814(0.5, 64, 0.5);
        client.field_1687 = world;
        client.field_1724 = player;
    }

    /**
     * Collections.frequency matches with equals, not identity, so an identifier built separately
     * in the assertion still counts.
     */
    static long count(java.util.List<?> list, Object o) {
        return Collections.frequency(list, o);
    }

    @Test
    void airBarShowsPoppingBubblesUnderWater() {
        // The test treats (0, 65, 0) as the player's eye block and fills it with field_10382. The
        // asserts expect ten air slots in total for the value 241 passed to method_5855: eight
        // plain, one bursting and one empty.
        VBEClientConfig.get().newAirBubbles = true;
        class_2338 eyes = new class_2338(0, 65, 0);
        world.method_8501(eyes, class_2246.field_10382.method_9564());
        player.method_5855(241);
        class_332 graphics = new class_332(client);
        // Two passes are drawn, and only the first class_332 is inspected. The pop-sound count
        // must still be exactly 1 after both passes, so the second pass must not play it again.
        client.field_1705.method_1753(graphics, client.method_60646());
        client.field_1705.method_1753(new class_332(client), client.method_60646());
        assertEquals(8, count(graphics.sprites(), class_2960.method_60656("hud/air")));
        assertEquals(1, count(graphics.sprites(), class_2960.method_60655("telmelin", "hud/air_bursting")));
        assertEquals(1, count(graphics.sprites(), class_2960.method_60655("telmelin", "hud/air_empty")));
        assertEquals(1, world.playedSounds.stream().filter(s -> s.sound() == VBESounds.HUD_BUBBLE_POP).count());
        // With the eye block cleared and the value raised to 300, the same call must record no
        // sprites at all.
        world.method_8501(eyes, class_2246.field_10124.method_9564());
        player.method_5855(300);
        graphics = new class_332(client);
        client.field_1705.method_1753(graphics, client.method_60646());
        assertTrue(graphics.sprites().isEmpty());
    }

    @Test
    void subtitleArrowPointsAtTheNewestSoundInRange() throws InterruptedException {
        // The subtitle has a range of 16 and is seen from (0, 64, 0). x=40 lies 40 blocks away and
        // is out of range, so the newest position still in range, x=10, is expected over the older
        // x=2.
        class_359.class_360 subtitle = new class_359.class_360(class_2561.method_43470("Splash"), 16, new class_243(2, 64, 0));
        // The short sleeps keep each position's millisecond timestamp distinct, so recency can
        // decide.
        Thread.sleep(3);
        subtitle.reset(new class_243(10, 64, 0));
        Thread.sleep(3);
        subtitle.reset(new class_243(40, 64, 0));
        assertEquals(new class_243(10, 64, 0), subtitle.method_60572(new class_243(0, 64, 0)).comp_2809());
        // No sleep separates these two positions, so they normally share a millisecond. The
        // message states the rule for that case: the closer x=3 is expected rather than x=12.
        class_359.class_360 sameMillisecond = new class_359.class_360(class_2561.method_43470("Splash"), 16, new class_243(12, 64, 0));
        sameMillisecond.reset(new class_243(3, 64, 0));
        assertEquals(new class_243(3, 64, 0), sameMillisecond.method_60572(new class_243(0, 64, 0)).comp_2809(), "closest of one millisecond");
    }

    @Test
    void twoBindingsOnOneKeyBothFireAndAttackToggles() {
        VBEClientConfig config = VBEClientConfig.get();
        config.multipleKeyBinds = true;
        config.toggleAttack = true;
        // Both bindings use key code 71. method_1426 runs after they exist and before any input is
        // fed, and with multipleKeyBinds on, both a and b must react to the one key.
        class_304 a = new class_304("key.test.a", 71, "key.categories.misc");
        class_304 b = new class_304("key.test.b", 71, "key.categories.misc");
        class_304.method_1426();
        class_3675.class_306 key = class_3675.class_307.field_1668.method_1447(71);
        class_304.method_1420(key);
        assertTrue(a.method_1436() && b.method_1436());
        class_304.method_1416(key, true);
        assertTrue(a.method_1434() && b.method_1434());
        // With toggleAttack on, a press followed by a release leaves the attack binding down, and
        // the next press lifts it.
        class_304 attack = client.field_1690.field_1886;
        attack.method_23481(true);
        attack.method_23481(false);
        assertTrue(attack.method_1434());
        attack.method_23481(true);
        assertFalse(attack.method_1434());
        // toggleAttack is turned off for later tests, but multipleKeyBinds stays on.
        config.toggleAttack = false;
    }

    @Test
    void thirdPersonCameraStaysBehindARiddenGhast() {
        class_4184 camera = new class_4184();
        // The first update gives distance 4 with the player on foot. The second, made while riding
        // the ghast, must give 8; method_5848 runs only after that update, so the value read is
        // the riding one.
        camera.method_19321(world, player, true, false, 1);
        assertEquals(4, camera.distance);
        class_1308 ghast = class_1299.field_6107.method_5883(world);
        player.method_5804(ghast);
        camera.method_19321(world, player, true, false, 1);
        player.method_5848();
        assertEquals(8, camera.distance);
    }

    @Test
    void glowParticlesAndTripwireAreOpaque() {
        // With the flag on, class_5786 particles must use field_17828 and field_10589's default
        // state must map to method_23581's layer.
        VBEClientConfig.get().opaqueGlowAndTripwire = true;
        assertEquals(class_3999.field_17828, new class_5786(world, 0, 0, 0).method_18122());
        assertEquals(class_1921.method_23581(), class_4696.method_23679(class_2246.field_10589.method_9564()));
    }

    @Test
    void heldItemDoesNotReequipWhenOnlyItsDamageChanges() {
        // The shears start with damage 5, and four method_3220 calls settle the main hand at
        // progress 1.0.
        class_1799 shears = new class_1799(class_1802.field_8868);
        shears.method_7974(5);
        player.method_6122(class_1268.field_5808, shears);
        class_759 hand = new class_759(client);
        for (int i = 0; i < 4; i++) hand.method_3220();
        // A copy that differs only in damage (6 instead of 5) must keep progress at 1.0. Swapping
        // in a different item must drop it to 0.0 after a single call.
        class_1799 worn = shears.method_7972();
        worn.method_7974(6);
        player.method_6122(class_1268.field_5808, worn);
        hand.method_3220();
        assertEquals(1.0F, hand.equipProgressMainHand);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8687));
        hand.method_3220();
        assertEquals(0.0F, hand.equipProgressMainHand);
    }

    /**
     * Runs method_9496 100,000 times with a random seeded with 1, so the count repeats between
     * runs. It counts only ICE_AMBIENT sounds and clears the shared list first, because earlier
     * tests leave entries in it.
     */
    static long iceAmbience(class_2338 pos) {
        world.playedSounds.clear();
        class_5819 random = class_5819.method_43049(1L);
        for (int i = 0; i < 100_000; i++) class_2246.field_10295.method_9496(class_2246.field_10295.method_9564(), world, pos, random);
        return world.playedSounds.stream().filter(s -> s.sound() == VBESounds.ICE_AMBIENT).count();
    }

    @Test
    void frozenLakeSoundsAmbientAtItsChance() {
        VBEConfig.get().previewIceAmbience = true;
        class_2338 pos = new class_2338(100, 62, 100);
        // Lays a cross of field_10295 centred on pos, 17 blocks along x and 17 along z, with d
        // from -8 to 8, and puts field_10382 under the centre.
        for (int d = -8; d <= 8; d++) {
            world.method_8501(pos.method_10069(d, 0, 0), class_2246.field_10295.method_9564());
            world.method_8501(pos.method_10069(0, 0, d), class_2246.field_10295.method_9564());
        }
        world.method_8501(pos.method_10074(), class_2246.field_10382.method_9564());
        long sounds = iceAmbience(pos);
        // The bounds only check a low, nonzero rate: between 1 and 39 plays in 100,000 calls.
        assertTrue(sounds > 0 && sounds < 40, "played " + sounds);
        // Replacing the block at the end of the z arm (z+8) with field_10124 must silence the
        // sound completely, so the condition reaches a full 8 blocks out.
        world.method_8501(pos.method_10069(0, 0, 8), class_2246.field_10124.method_9564());
        assertEquals(0, iceAmbience(pos));
    }
}
