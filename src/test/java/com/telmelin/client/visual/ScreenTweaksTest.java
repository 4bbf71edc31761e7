/*
 * Exercises screen-level client tweaks through the class_310 obtained in start(): the cursor shape
 * per hovered widget, chat drafts, word selection in a text field, pack-list search and the slot
 * highlight sprites. Tests open screens with method_1507 and feed mouse or key calls directly.
 * They then read the result from GLFW.cursorShape on the client window handle or from the sprites
 * and draws a class_332 records. Most tests end with method_1507(null) so the next one starts with
 * no screen open.
 */
package com.telmelin.client.visual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmelin.client.config.VBEClientConfig;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ScreenTweaksTest {
    static class_310 client;

    @BeforeAll
    static void start() {
        Launcher.start();
        client = class_310.method_1551();
    }

    /**
     * Draws the screen once with the mouse at (x, y) into a fresh class_332, then reads the shape
     * set for the client window. The value returned is the one left after that frame.
     */
    static int cursorAt(class_437 screen, int x, int y) {
        screen.method_47413(new class_332(client), x, y, 0);
        return GLFW.cursorShape(client.method_22683().method_4490());
    }

    @Test
    void cursorFollowsTheWidgetUnderTheMouse() {
        // The widgets sit at y 10, 40, 70 and 100, so probing x 20 at y 15, 45, 75 and 105 lands
        // on field, button, off and slider in turn.
        VBEClientConfig.get().contextualCursor = true;
        class_342 field = new class_342(client.field_1772, 10, 10, 100, 20, class_2561.method_43473());
        class_4185 button = class_4185.method_46430(class_2561.method_43470("b"), b -> {}).position(10, 40).method_46431();
        class_4185 off = class_4185.method_46430(class_2561.method_43470("off"), b -> {}).position(10, 70).method_46431();
        // off is the only widget with field_22763 cleared, and its expected cursor is
        // GLFW_NOT_ALLOWED_CURSOR.
        off.field_22763 = false;
        // Both overrides are empty; the test checks only the slider's hover and press cursor, not
        // its value.
        class_357 slider = new class_357(10, 100, 100, 20, class_2561.method_43473(), 0.5) {
            @Override protected void method_25346() {}
            @Override protected void method_25344() {}
        };
        class_437 screen = new class_437(class_2561.method_43473()) {
            // The widgets are added in method_25426, so they exist only once method_1507 has
            // opened the screen.
            @Override protected void method_25426() { List.of(field, button, off, slider).forEach(this::method_37063); }
        };
        client.method_1507(screen);
        assertEquals(GLFW.GLFW_IBEAM_CURSOR, cursorAt(screen, 20, 15));
        assertEquals(GLFW.GLFW_POINTING_HAND_CURSOR, cursorAt(screen, 20, 45));
        assertEquals(GLFW.GLFW_NOT_ALLOWED_CURSOR, cursorAt(screen, 20, 75));
        assertEquals(GLFW.GLFW_POINTING_HAND_CURSOR, cursorAt(screen, 20, 105));
        // A press on the slider, never released, must switch its cursor from the pointing hand to
        // horizontal resize.
        screen.method_25402(20, 105, 0);
        assertEquals(GLFW.GLFW_RESIZE_EW_CURSOR, cursorAt(screen, 20, 105));
        // The shape follows the flag on the very next draw: the arrow while it is off and the
        // I-beam again once it is back on, without reopening the screen.
        VBEClientConfig.get().contextualCursor = false;
        assertEquals(GLFW.GLFW_ARROW_CURSOR, cursorAt(screen, 20, 15));
        VBEClientConfig.get().contextualCursor = true;
        assertEquals(GLFW.GLFW_IBEAM_CURSOR, cursorAt(screen, 20, 15));
        // Closing the screen must reset the window cursor to the arrow with no further draw.
        client.method_1507(null);
        assertEquals(GLFW.GLFW_ARROW_CURSOR, GLFW.cursorShape(client.method_22683().method_4490()));
    }

    /**
     * Types into the first child of an empty chat screen. A negative key leaves by
     * method_1507(null); any other key goes to method_25404. A second chat screen is then opened
     * and the text its first field starts with is returned, which is the restored draft or "".
     */
    static String reopenedAfter(String typed, int key) {
        class_408 chat = new class_408("");
        client.method_1507(chat);
        ((class_342) chat.method_25396().get(0)).method_1852(typed);
        if (key < 0) client.method_1507(null); else chat.method_25404(key, 0, 0);
        class_408 again = new class_408("");
        client.method_1507(again);
        String text = ((class_342) again.method_25396().get(0)).method_1882();
        client.method_1507(null);
        return text;
    }

    @Test
    void chatRestoresAnUnsentLine() {
        VBEClientConfig config = VBEClientConfig.get();
        config.chatDrafts = true;
        config.saveChatDraftsOnEscape = false;
        // Only the plain close keeps "hello". Key 257 and a whitespace-only draft both give "".
        // Key 256 drops the draft until saveChatDraftsOnEscape is set.
        assertEquals("hello", reopenedAfter("hello", -1));
        assertEquals("", reopenedAfter("hello", 257));
        assertEquals("", reopenedAfter("  ", -1));
        assertEquals("", reopenedAfter("hello", 256));
        config.saveChatDraftsOnEscape = true;
        assertEquals("hello", reopenedAfter("hello", 256));
    }

    @Test
    void doubleClickSelectsAWordAndDragExtendsIt() {
        class_342 field = new class_342(client.field_1772, 0, 0, 200, 20, class_2561.method_43473());
        field.method_1852("hello brave world");
        // The first press at x 52 only places the cursor. An identical second press selects "brave
        // " with its trailing space, and dragging to x 130 extends the selection through "world".
        field.method_25402(52, 10, 0);
        assertEquals("", field.method_1866());
        field.method_25402(52, 10, 0);
        assertEquals("brave ", field.method_1866());
        field.method_25403(130, 10, 0, 78, 0);
        assertEquals("brave world", field.method_1866());
    }

    static List<String> ids(class_521 list) {
        // Maps each list entry to its pack's method_48276 value, keeping the list order, so
        // asserts compare both membership and order.
        return list.method_25396().stream().map(entry -> entry.pack().method_48276()).toList();
    }

    @Test
    void packSearchFiltersBothLists() {
        VBEClientConfig.get().packSearch = true;
        class_3283 packs = new class_3283();
        // The first pair is added with true and the second with false; the screen shows the first
        // pair in its selected list and the second in its available list.
        for (String id : new String[] {"vanilla", "art_deco"}) packs.addProfile(id, true);
        for (String id : new String[] {"programmer_art", "telmelin/new_textures"}) packs.addProfile(id, false);
        class_5375 screen = new class_5375(packs, p -> {}, Path.of("resourcepacks"), class_2561.method_43473());
        client.method_1507(screen);
        class_342 search = (class_342) screen.method_25396().stream().filter(c -> c instanceof class_342).findFirst().orElseThrow();
        // "ART" must match art_deco and programmer_art regardless of case. Each list is filtered
        // on its own, so each still shows only its own match.
        search.method_1852("ART");
        assertEquals(List.of("programmer_art"), ids(screen.getAvailablePackList()));
        assertEquals(List.of("art_deco"), ids(screen.getSelectedPackList()));
        // A whitespace-only query counts as no filter and restores both full lists in their added
        // order.
        search.method_1852(" ");
        assertEquals(List.of("programmer_art", "telmelin/new_textures"), ids(screen.getAvailablePackList()));
        assertEquals(List.of("vanilla", "art_deco"), ids(screen.getSelectedPackList()));
        client.method_1507(null);
    }

    @Test
    void hoveredSlotGetsTheNewSprites() {
        VBEClientConfig.get().newSlotHighlight = true;
        // This class has no shared world, so one is built here just to give the container screen a
        // player inventory.
        class_638 world = new class_638(new class_638.class_5271(class_1267.field_5802, false, false), class_1937.field_25179, 8);
        class_746 player = new class_746(client, world, new class_634(client, null, new com.mojang.authlib.GameProfile(UUID.randomUUID(), "p")));
        class_1707 handler = class_1707.method_19245(1, player.method_31548());
        class_476 screen = new class_476(handler, player.method_31548(), class_2561.method_43473());
        client.method_1507(screen);
        class_1735 slot = handler.field_7761.get(0);
        class_332 graphics = new class_332(client);
        // Places the mouse one pixel inside slot 0. The slot's field_7873 and field_7872 are added
        // to (field_22789 - 176) / 2 and (field_22790 - 168) / 2.
        screen.method_25394(graphics, (screen.field_22789 - 176) / 2 + slot.field_7873 + 1, (screen.field_22790 - 168) / 2 + slot.field_7872 + 1, 0);
        assertTrue(graphics.sprites().contains(class_2960.method_60655("telmelin", "container/slot_highlight_back")));
        assertTrue(graphics.sprites().contains(class_2960.method_60655("telmelin", "container/slot_highlight_front")));
        // Both telmelin highlight sprites must appear, and no draw whose content equals
        // -2130706433 may appear alongside them.
        assertFalse(graphics.draws.stream().anyMatch(d -> Integer.valueOf(-2130706433).equals(d.content())));
        client.method_1507(null);
    }
}
