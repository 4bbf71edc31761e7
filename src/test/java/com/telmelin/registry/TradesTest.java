/*
 * Rolls the wandering trader's level 1 offer factories with a fixed seed and collects the item
 * each offer sells. It then checks which mod items appear while nameTagTrades and previewIceItems
 * are on, and which remain when both are off.
 */
package com.telmelin.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmelin.config.VBEConfig;

import java.util.List;
import java.util.Objects;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_5819;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TradesTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    private static List<class_1792> sold() {
        // A random seeded with 0 keeps the roll repeatable. Factories that return null make no
        // offer and are dropped.
        return TradeOfferHelper.wanderingTraderOffers(1).stream().map(f -> f.method_7246(null, class_5819.method_43049(0L)))
                .filter(Objects::nonNull).map(o -> o.sellItem().method_7909()).toList();
    }

    @Test
    void theWanderingTraderSellsTheModsItemsWhileTheirFlagsAreOn() {
        VBEConfig config = VBEConfig.get();
        config.nameTagTrades = true;
        assertTrue(sold().containsAll(List.of(VBEItems.ICICLE, VBEItems.ICE_CRYSTAL, VBEItems.GOLDEN_DANDELION, class_1802.field_8448)));
        // With both flags off, only the golden dandelion trade remains, so the list must be
        // exactly that one item.
        config.previewIceItems = false;
        config.nameTagTrades = false;
        try {
            assertEquals(List.of(VBEItems.GOLDEN_DANDELION), sold());
        } finally {
            config.previewIceItems = true;
            config.nameTagTrades = true;
        }
    }
}
