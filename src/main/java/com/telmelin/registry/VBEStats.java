/*
 * Defines the id of the straw-bed sleep statistic, which stays unregistered until init runs.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3446;
import net.minecraft.class_3468;
import net.minecraft.class_7923;

public final class VBEStats {
    /**
     * Used when a player has slept in a straw bed.
     */
    public static final class_2960 SLEEP_IN_STRAW_BED = VanillaBackportExtras.id("sleep_in_straw_bed");

    public static void init() {
        // The id serves as both registry key and value, and it is registered before the next call
        // passes it to field_15419 with class_3446.field_16975.
        class_2378.method_10230(class_7923.field_41183, SLEEP_IN_STRAW_BED, SLEEP_IN_STRAW_BED);
        class_3468.field_15419.method_14955(SLEEP_IN_STRAW_BED, class_3446.field_16975);
    }

    private VBEStats() {}
}
