/*
 * Drives the mod's client options headlessly through one shared class_310 instance. A screen is
 * set, rendered into a class_332 that records each draw, and clicked by finding a draw whose text
 * starts with a label. Tests then check the config objects, the saved JSON files, the game
 * options, the stub GL state or the server. Several tests change shared state on mc,
 * VBEClientConfig or VBEConfig and put it back at the end.
 */
package com.telmelin.client.config;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.client.debug.DebugOptionsScreen;
import com.telmelin.client.screen.WorldOptionsScreen;
import com.telmelin.config.VBEConfig;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import net.caffeinemc.mods.sodium.api.config.ConfigEntryPoint;
import net.caffeinemc.mods.sodium.api.config.structure.*;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLCapabilities;

class ConfigScreensTest {
    /**
     * Fetched once in start and shared by all tests, so screens and world fields set by one test
     * stay in place until that test clears them.
     */
    static class_310 mc;

    @BeforeAll
    static void start() {
        Launcher.start();
        mc = class_310.method_1551();
    }

    /**
     * Renders the current screen with the mouse at (0, 0) and returns the text strings the
     * graphics object recorded.
     */
    static List<String> texts() {
        class_332 graphics = new class_332(mc);
        mc.field_1755.method_25394(graphics, 0, 0, 0);
        return graphics.texts();
    }

    /**
     * Renders first so the draw list matches the current layout, then takes the first draw whose
     * content starts with label; if none matches it fails with the label as the message. It then
     * sends a press and a release at that draw's horizontal centre, 4 units below its top.
     */
    static void click(String label) {
        class_332 graphics = new class_332(mc);
        mc.field_1755.method_25394(graphics, 0, 0, 0);
        class_332.Draw d = graphics.draws.stream().filter(t -> String.valueOf(t.content()).startsWith(label)).findFirst().orElseThrow(() -> new AssertionError(label));
        mc.field_1755.method_25402(d.x() + d.width() / 2.0, d.y() + 4, 0);
        mc.field_1755.method_25406(d.x() + d.width() / 2.0, d.y() + 4, 0);
    }

    /**
     * Reads a file from the Fabric config directory, where the asserted JSON is expected.
     */
    static String file(String name) throws Exception {
        return Files.readString(FabricLoader.getInstance().getConfigDir().resolve(name));
    }

    @Test
    void modMenuScreenHoldsChangesUntilDone() throws Exception {
        VBEClientConfig config = VBEClientConfig.get();
        // The original values are kept so the end of the test can restore them.
        boolean lightmap = config.newLightmap, fish = VBEConfig.get().wolvesEatFish;
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        // With the vanilla debug screen chosen, the Debug Options entry leaves the VBEConfigScreen
        // open instead of switching.
        config.debugScreen = "vanilla";
        mc.method_1507(modMenu.getModConfigScreenFactory().create(null));
        assertTrue(texts().containsAll(List.of("Updates...", "Visual...", "Interface...", "Gameplay...", "Debug...", "Preview...")));
        click("Debug Options...");
        assertInstanceOf(VBEConfigScreen.class, mc.field_1755, "off while the vanilla F3 is used");
        click("Visual...");
        assertTrue(texts().stream().anyMatch(t -> t.startsWith("Environmental Fog: ")));
        // Toggling New Lightmap changes nothing until Done. Cancel discards the pending change,
        // and a second toggle followed by Done applies it and writes it to telmelin-client.json.
        click("New Lightmap");
        assertEquals(lightmap, config.newLightmap, "held back until Done");
        click("Cancel");
        assertEquals(lightmap, config.newLightmap);
        click("Visual...");
        click("New Lightmap");
        click("Done");
        assertEquals(!lightmap, config.newLightmap);
        assertTrue(file("telmelin-client.json").contains("\"newLightmap\": " + !lightmap));
        // Gameplay options are saved to the other file, telmelin.json.
        click("Gameplay...");
        click("Wolves Eat Fish");
        click("Done");
        assertTrue(file("telmelin.json").contains("\"wolvesEatFish\": " + !fish));
        // With debugScreen set to v26_4, the same entry opens DebugOptionsScreen.
        config.debugScreen = "v26_4";
        mc.method_1507(modMenu.getModConfigScreenFactory().create(null));
        click("Debug Options...");
        assertInstanceOf(DebugOptionsScreen.class, mc.field_1755);
        mc.method_1507(null);
        config.newLightmap = lightmap;
        VBEConfig.get().wolvesEatFish = fish;
    }

    @Test
    void unknownOptionNameIsRefused() {
        // VBEOptions.get rejects a name it does not know with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> VBEOptions.get("no_such_option"));
    }

    @SuppressWarnings("unchecked")
    @Test
    void sodiumVisualsPageBindsItsGroups() throws Exception {
        ConfigBuilder builder = new ConfigBuilder();
        // Both early and late registration run for each sodium:config_api_user entry point, so the
        // builder holds the full page layout.
        for (ConfigEntryPoint user : FabricLoader.getInstance().getEntrypoints("sodium:config_api_user", ConfigEntryPoint.class)) {
            user.registerConfigEarly(builder);
            user.registerConfigLate(builder);
        }
        ModOptionsBuilder mod = builder.mods.get(0);
        assertEquals("telmelin", mod.id);
        OptionPageBuilder page = mod.pages.get(0);
        assertEquals("Visuals", page.name.getString());
        assertEquals(List.of("Light", "Fog", "Sky", "Render"), page.groups.stream().map(g -> g.name.getString()).toList());
        for (OptionGroupBuilder group : page.groups) {
            for (OptionBuilder<?, ?> o : group.options) {
                // Each option on this page is handled as a boolean.
                OptionBuilder<Boolean, ?> option = (OptionBuilder<Boolean, ?>) o;
                boolean before = option.getter.get();
                option.apply(!before);
                // Builds the matching public field name from the option id's path by upper-casing
                // each letter after an underscore, for example new_lightmap becomes newLightmap.
                String field = java.util.regex.Pattern.compile("_(.)").matcher(option.id.method_12832()).replaceAll(m -> m.group(1).toUpperCase());
                // The flipped value must appear both in the VBEClientConfig field, read by
                // reflection, and in the option's getter; the original value is applied back
                // afterwards.
                assertEquals(!before, VBEClientConfig.class.getField(field).get(VBEClientConfig.get()), field);
                assertEquals(!before, option.getter.get(), field);
                option.apply(before);
            }
        }
    }

    @Test
    void videoScreenPresetAndFiltering() {
        // The stub GL capabilities report the anisotropic extension, and the stub driver gets a
        // float for parameter 0x84FF, both before the video screen is built.
        GLCapabilities caps = new GLCapabilities();
        caps.GL_EXT_texture_filter_anisotropic = true;
        GL.setCapabilities(caps);
        GL11.DRIVER.put(0x84FF, 16.0F);
        class_315 options = mc.field_1690;
        // Starting from FAST makes the later preset click an actual change.
        ModernOptions.graphicsPreset().method_41748(ModernOptions.Preset.FAST);
        class_446 screen = new class_446(null, options);
        mc.method_1507(screen);
        // Each of these options must have a widget in the screen's list.
        for (class_7172<?> o : List.of(ModernOptions.cloudRange(), ModernOptions.weatherRadius(), ModernOptions.chunkFade(),
                ModernOptions.textureFiltering(), ModernOptions.maxAnisotropyBit(), ModernOptions.graphicsPreset())) {
            assertNotNull(screen.field_51824.method_31046(o), o.toString());
        }
        assertTrue(screen.field_51824.method_31046(ModernOptions.chunkFade()).method_25369().getString().startsWith("Chunk Fade: "));
        // The texture filtering button must show its caption once, followed by a single value.
        assertTrue(VBEOptions.get("texture_filtering").method_18520(options, 0, 0, 150).method_25369().getString()
                .matches("Texture Filtering: (None|RGSS|Anisotropic)"), "a cycling button shows its caption once");
        class_339 preset = screen.field_51824.method_31046(ModernOptions.graphicsPreset());
        // Presses two thirds of the way along the slider's inner track, which starts 4 in from
        // each side. For a width of 150 that is x + 4 + 142 * 2 / 3, about x + 98.7, which selects
        // FABULOUS.
        preset.method_25402(preset.method_46426() + 4 + (preset.method_25368() - 8) * 2 / 3.0, preset.method_46427() + 1, 0);
        assertEquals(ModernOptions.Preset.FABULOUS, ModernOptions.graphicsPreset().method_41753());
        // FABULOUS also sets option method_42503 to 32, option method_42534 to
        // class_5365.field_25429 and the cloud range to 128.
        assertEquals(32, options.method_42503().method_41753());
        assertEquals(class_5365.field_25429, options.method_42534().method_41753());
        assertEquals(128, VBEClientConfig.get().cloudRange);
        // Queued render calls reach the stub GL state only after replayQueue; the block atlas
        // texture then holds 4.0 for parameter 0x84FE.
        RenderSystem.replayQueue();
        int atlas = mc.method_1531().method_4619(class_1059.field_5275).method_4624();
        assertEquals(4.0F, GL11.TEX_PARAMETERS_F.get(atlas).get(0x84FE));

        class_339 view = screen.field_51824.method_31046(options.method_42503());
        // Pressing the left edge of the method_42503 slider changes one option by hand, which
        // turns the preset into CUSTOM and updates the preset slider's label.
        view.method_25402(view.method_46426() + 1, view.method_46427() + 1, 0);
        assertEquals(ModernOptions.Preset.CUSTOM, ModernOptions.graphicsPreset().method_41753());
        assertEquals("Graphics Preset: Custom", preset.method_25369().getString(), "the preset slider is resynced");
        // Closing the screen keeps method_42503 at 2 and stores the preset as custom.
        screen.method_25419();
        assertEquals(2, options.method_42503().method_41753());
        assertEquals("custom", VBEClientConfig.get().graphicsPreset);

        // Each texture filtering change causes one resource reload, two in all for RGSS and then
        // NONE. NONE puts the atlas parameter back to 1.0 once the queue is replayed.
        int reloads = mc.resourceReloads;
        ModernOptions.textureFiltering().method_41748(ModernOptions.Filtering.RGSS);
        ModernOptions.textureFiltering().method_41748(ModernOptions.Filtering.NONE);
        assertEquals(reloads + 2, mc.resourceReloads);
        RenderSystem.replayQueue();
        assertEquals(1.0F, GL11.TEX_PARAMETERS_F.get(atlas).get(0x84FE));
        // Restores method_42534 for later tests.
        options.method_42534().method_41748(class_5365.field_25428);
    }

    @Test
    void otherOptionScreensGetTheirExtras() {
        class_315 o = mc.field_1690;
        // Each of the four option screens, paired by index with a label, must draw its added
        // option.
        List<class_437> screens = List.of(new class_458(null, o), new class_4288(null, o), new class_4189(null, o), new class_404(null, o));
        List<String> extras = List.of("Sprint Window: ", "Invert Mouse X: ", "High Contrast Block Outline: ", "Save Chat Drafts on Escape: ");
        for (int i = 0; i < 4; i++) {
            mc.method_1507(screens.get(i));
            String extra = extras.get(i);
            assertTrue(texts().stream().anyMatch(t -> t.startsWith(extra)), extra);
        }
        mc.method_1507(null);
        mc.method_22683().method_4500();
        // Flipping exclusive fullscreen must raise the window's modeUpdates count by exactly one.
        int modes = mc.method_22683().modeUpdates;
        ModernOptions.exclusiveFullscreen().method_41748(!ModernOptions.exclusiveFullscreen().method_41753());
        assertEquals(modes + 1, mc.method_22683().modeUpdates, "exclusive fullscreen re-applies the window mode");
        mc.method_22683().method_4500();
    }

    @Test
    void leavesFollowTheCutoutOption() {
        VBEClientConfig config = VBEClientConfig.get();
        class_2680 leaves = class_2246.OAK_LEAVES.method_9564();
        // With cutoutLeaves true, leaves use class_1921.method_23579() under
        // class_5365.field_25427; with false, they use method_23577() under field_25428. The flag
        // decides over the graphics mode in both cases.
        config.cutoutLeaves = true;
        mc.field_1690.method_42534().method_41748(class_5365.field_25427);
        assertEquals(class_1921.method_23579(), class_4696.method_23679(leaves));
        config.cutoutLeaves = false;
        mc.field_1690.method_42534().method_41748(class_5365.field_25428);
        assertEquals(class_1921.method_23577(), class_4696.method_23679(leaves));
        // With cutoutLeaves null and the mode still field_25428, the layer after method_3279 on
        // mc.field_1769 is method_23579() again, so it comes from the graphics mode.
        config.cutoutLeaves = null;
        mc.field_1769.method_3279();
        assertEquals(class_1921.method_23579(), class_4696.method_23679(leaves), "unset: follows the graphics mode");
    }

    @Test
    void worldOptionsFromThePauseMenu() {
        // Builds a server with one level and one server player, plus the client handler, world,
        // player and class_636. Permission level 2 is what lets the buttons below change world
        // settings.
        class_1132 server = new class_1132();
        class_3218 level = new class_3218(server, class_1937.field_25179, null);
        server.addWorld(level);
        GameProfile profile = new GameProfile(UUID.randomUUID(), "p");
        class_3222 serverPlayer = new class_3222(server, level, profile);
        server.method_3760().addPlayer(serverPlayer);
        class_634 handler = new class_634(mc, new class_2535(), profile);
        mc.setServer(server);
        mc.field_1687 = new class_638(new class_638.class_5271(class_1267.field_5802, false, false), class_1937.field_25179, 8);
        class_746 player = new class_746(mc, mc.field_1687, handler);
        player.permissionLevel = 2;
        mc.field_1724 = player;
        mc.field_1761 = new class_636(mc, handler);
        VBEClientConfig.get().worldOptionsInPause = true;
        mc.method_1507(new class_433(true));
        class_332 graphics = new class_332(mc);
        mc.field_1755.method_25394(graphics, 0, 0, 0);
        java.util.Map<String, Integer> rows = new java.util.HashMap<>();
        graphics.draws.forEach(d -> rows.put(String.valueOf(d.content()), d.y()));
        // Rows are compared by the y of each labelled draw; translation keys appear as recorded
        // labels.
        assertEquals(rows.get("menu.options"), rows.get("menu.shareToLan"), "Options and Open to LAN share a row");
        assertTrue(rows.get("menu.shareToLan") < rows.get("World Options...") && rows.get("World Options...") < rows.get("menu.returnToMenu"),
                "World Options takes the row above Save and Quit");
        click("World Options...");
        assertInstanceOf(WorldOptionsScreen.class, mc.field_1755);
        click("Difficulty");
        assertEquals(class_1267.field_5807, level.difficulty);
        // Locking difficulty asks for confirmation, and after Yes exactly one class_4211(true)
        // packet has gone through the handler's connection.
        click("narrator.button.difficulty_lock");
        click("Yes");
        assertEquals(List.of(new class_4211(true)), handler.method_48296().sentPackets);
        // Game Rules opens class_5235, and Done on it returns to the world options screen.
        click("Game Rules...");
        assertInstanceOf(class_5235.class, mc.field_1755);
        click("Done");
        click("Game Mode");
        assertEquals(class_1934.field_9220, server.method_3790());
        click("Player Game Mode");
        assertEquals(class_1934.field_9220, serverPlayer.field_13974.getGameMode());
        // Allow Cheats turns on method_14579 and sends the command tree to the single server
        // player.
        click("Allow Cheats");
        assertTrue(server.method_3760().method_14579());
        assertEquals(List.of(serverPlayer), server.method_3760().commandTreesSent);

        // With permission 0, the Game Mode button leaves the server's default mode unchanged.
        player.permissionLevel = 0;
        mc.method_1507(new WorldOptionsScreen(null));
        click("Game Mode");
        assertEquals(class_1934.field_9220, server.method_3790(), "not an operator");
        // A client world built with the second flag true shows no difficulty lock, and its
        // Difficulty and Player Game Mode buttons leave the server values unchanged.
        mc.field_1687 = new class_638(new class_638.class_5271(class_1267.field_5807, true, false), class_1937.field_25179, 8);
        player.permissionLevel = 2;
        mc.method_1507(new WorldOptionsScreen(null));
        assertFalse(texts().contains("narrator.button.difficulty_lock"), "hardcore has no lock");
        click("Difficulty");
        click("Player Game Mode");
        assertEquals(class_1267.field_5807, level.difficulty);
        assertEquals(class_1934.field_9220, serverPlayer.field_13974.getGameMode());
        // Clears every client and server field this test set, so later tests start with no world
        // or player.
        mc.method_1507(null);
        mc.setServer(null);
        mc.field_1687 = null;
        mc.field_1724 = null;
        mc.field_1761 = null;
    }
}
