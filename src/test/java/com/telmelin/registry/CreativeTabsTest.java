/*
 * Builds creative tab contents and checks where the mod's items land, both in its own tab and in
 * vanilla tabs next to fixed anchor items. It also checks that the previewIceItems flag keeps the
 * ice items out. Because items() rebuilds a tab on every call, the result follows the config as it
 * is at that moment.
 */
package com.telmelin.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmelin.config.VBEConfig;

import java.util.List;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CreativeTabsTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    /**
     * Rebuilds the tab with a fresh display context before reading it, then reduces the stacks to
     * items so they compare as lists.
     */
    private static List<class_1792> items(class_1761 tab) {
        tab.method_47306(new class_1761.class_8128(false));
        return tab.method_47313().stream().map(class_1799::method_7909).toList();
    }

    @Test
    void tabsHoldTheModsItemsAfterTheirAnchors() {
        List<class_1792> own = items(VBECreativeTabs.TELMELIN);
        assertTrue(own.containsAll(List.of(VBEItems.ICICLE, VBEItems.ICE_BALL, VBEItems.BRITTLE_ICE, VBEItems.FROSTBITE_SPAWN_EGG, VBEItems.GOLDEN_DANDELION)));
        List<class_1792> natural = items(class_7923.field_44687.method_31140(class_7706.field_40743));
        // The three entries right after blue ice, indexes blueIce+1 to blueIce+3, must be these
        // items in this order.
        int blueIce = natural.indexOf(class_1802.field_8178);
        assertEquals(List.of(VBEItems.BRITTLE_ICE, VBEItems.ICICLE, VBEItems.ICE_CRYSTAL), natural.subList(blueIce + 1, blueIce + 4));
        assertEquals(VBEItems.GOLDEN_DANDELION, natural.get(natural.indexOf(class_1802.field_8491) + 1));
        // This tab is compared whole, so the five ice brick items must sit between the two vanilla
        // entries with nothing else in the tab.
        assertEquals(List.of(class_1802.field_8081, VBEItems.PACKED_ICE_BRICKS, VBEItems.PACKED_ICE_BRICK_STAIRS, VBEItems.PACKED_ICE_BRICK_SLAB, VBEItems.PACKED_ICE_BRICK_WALL,
                VBEItems.CHISELED_PACKED_ICE, class_1802.field_8305), items(class_7923.field_44687.method_31140(class_7706.field_40195)));
    }

    @Test
    void previewIceItemsOffLeavesTheIceItemsOut() {
        // The finally block restores the flag even when an assertion fails, since VBEConfig is
        // shared with other tests.
        VBEConfig.get().previewIceItems = false;
        try {
            List<class_1792> own = items(VBECreativeTabs.TELMELIN);
            List<class_1792> combat = items(class_7923.field_44687.method_31140(class_7706.field_40202));
            // Each of the three ice items must be missing from both the mod tab and the combat
            // tab, while brittle ice stays, so the flag covers only some items.
            for (class_1792 item : List.of(VBEItems.ICICLE, VBEItems.ICE_CRYSTAL, VBEItems.ICE_BALL)) assertFalse(own.contains(item) || combat.contains(item));
            assertTrue(own.contains(VBEItems.BRITTLE_ICE));
        } finally {
            VBEConfig.get().previewIceItems = true;
        }
    }
}
