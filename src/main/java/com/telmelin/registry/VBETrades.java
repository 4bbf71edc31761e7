/*
 * Adds wandering trader offers and, if nameTagTrades is on at startup, swaps the librarian's level
 * 5 trades. Each wandering offer is wrapped so that its condition is checked whenever an offer is
 * generated, giving null when the condition is false.
 */
package com.telmelin.registry;

import com.telmelin.config.VBEConfig;
import com.telmelin.platform.Platform;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1802;
import net.minecraft.class_3852;
import net.minecraft.class_3853;

public final class VBETrades {
    /**
     * Passed as the last argument of every wandering trader offer below.
     */
    private static final int WANDERING_TRADER_COMMON = 1;

    public static void init() {
        Platform.get().wanderingTraderTrades(offers -> {
            offers.add(preview(new class_3853.class_4165(VBEItems.ICICLE, 1, 2, 5, WANDERING_TRADER_COMMON)));
            offers.add(preview(new class_3853.class_4165(VBEItems.ICE_CRYSTAL, 2, 1, 5, WANDERING_TRADER_COMMON)));
            // The condition is always true, so this wrapper always delegates.
            offers.add(option(new class_3853.class_4165(VBEItems.GOLDEN_DANDELION, 2, 1, 12, WANDERING_TRADER_COMMON), () -> true));
            offers.add(option(new class_3853.class_4165(class_1802.field_8448, 1, 1, 5, WANDERING_TRADER_COMMON), () -> VBEConfig.get().nameTagTrades));
        });
        // Unlike the wandering name tag offer, this flag is read only once, in init.
        if (VBEConfig.get().nameTagTrades) {
            Int2ObjectMap<class_3853.class_1652[]> trade = class_3853.field_17067.get(class_3852.field_17060);
            // If the map has no entry for this profession, the replacement is skipped.
            if (trade != null) trade.put(5, new class_3853.class_1652[]{ //replaces the librarian's level 5 trades
                    new class_3853.class_4165(class_1802.field_27061, 3, 1, 12, 30),
                    new class_3853.class_4165(class_1802.field_27029, 3, 1, 12, 30)
            });
        }
    }

    private static class_3853.class_1652 preview(class_3853.class_1652 offer) {
        // With previewIceItems off, the wrapped offer is never asked and null is returned.
        return (entity, random) -> VBEConfig.get().previewIceItems ? offer.method_7246(entity, random) : null;
    }

    private static class_3853.class_1652 option(class_3853.class_1652 offer, BooleanSupplier condition) {
        return (entity, random) -> condition.getAsBoolean() ? offer.method_7246(entity, random) : null;
    }

    private VBETrades() {}
}
