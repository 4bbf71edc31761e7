/*
 * Checks that the jukebox screen shows Playing Next over the slot that plays next. A 27-slot
 * container holds discs in slots 2, 5 and 8, and the menu's single data value is 2. The screen is
 * built through the provider registered for the jukebox menu type, then rendered with the mouse
 * over each candidate slot.
 */
package com.telmelin.client.screen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmelin.menu.JukeboxMenu;
import com.telmelin.registry.VBEMenus;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JukeboxScreenTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    @Test
    void slotThatPlaysNextSaysSo() {
        class_310 client = class_310.method_1551();
        class_1277 chest = new class_1277(27);
        class_3919 data = new class_3919(1);
        data.method_17391(0, 2);
        for (int slot : new int[] {2, 5, 8}) chest.method_5447(slot, new class_1799(class_1802.field_8075));
        JukeboxMenu menu = new JukeboxMenu(1, new class_1661(null), chest, data);
        @SuppressWarnings("unchecked")
        class_3929.class_3930<JukeboxMenu, ?> provider = (class_3929.class_3930<JukeboxMenu, ?>) class_3929.getProvider(VBEMenus.JUKEBOX);
        class_437 screen = provider.create(menu, new class_1661(null), class_2561.method_43473());
        client.method_1507(screen);
        // Centres a 176 by 168 panel. The mouse then goes 4 pixels inside the first-row slot, e.g.
        // slot 5 at left + 8 + 90 + 4 = left + 102.
        int left = (screen.field_22789 - 176) / 2, top = (screen.field_22790 - 168) / 2;
        for (int slot : new int[] {5, 8}) {
            class_332 context = new class_332(client);
            screen.method_25394(context, left + 8 + slot * 18 + 4, top + 18 + 4, 0);
            // Only the hover over slot 5, the next filled slot after 2, shows Playing Next.
            assertTrue(context.texts().contains("Playing Next") == (slot == 5));
        }
        client.method_1507(null);
    }
}
