/*
 * Registers three block entity types as static fields, each bound to the blocks that may carry it,
 * taken from the maps in VBEBlocks. Registration happens when the class loads, which a call to
 * init() triggers. The block arrays are copied once at that moment, so VBEBlocks must have filled
 * its maps first.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.block.entity.CopperChestBlockEntity;
import com.telmelin.block.entity.CopperGolemStatueBlockEntity;
import com.telmelin.block.entity.ShelfBlockEntity;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public final class VBEBlockEntities {

    /**
     * Bound to the values of SHELVES as they stand when this field initializes; blocks added to
     * the map later are not included. The null passed to the build call is the same in all three
     * entries.
     */
    public static final class_2591<ShelfBlockEntity> SHELF = class_2378.method_10230(
            class_7923.field_41181,
            VanillaBackportExtras.id("shelf"),
            class_2591.class_2592.method_20528(ShelfBlockEntity::new, VBEBlocks.SHELVES.values().toArray(new class_2248[0])).method_11034(null));

    /**
     * Plain and waxed copper chests share this one type.
     */
    public static final class_2591<CopperChestBlockEntity> COPPER_CHEST = class_2378.method_10230(
            class_7923.field_41181,
            VanillaBackportExtras.id("copper_chest"),
            class_2591.class_2592.method_20528(CopperChestBlockEntity::new,
                            blocks(VBEBlocks.COPPER_CHESTS, VBEBlocks.WAXED_COPPER_CHESTS))
                    .method_11034(null));

    public static final class_2591<CopperGolemStatueBlockEntity> COPPER_GOLEM_STATUE = class_2378.method_10230(
            class_7923.field_41181,
            VanillaBackportExtras.id("copper_golem_statue"),
            class_2591.class_2592.method_20528(CopperGolemStatueBlockEntity::new,
                            blocks(VBEBlocks.COPPER_GOLEM_STATUES, VBEBlocks.WAXED_COPPER_GOLEM_STATUES))
                    .method_11034(null));

    /**
     * The method only reads the maps, so the generic varargs warning is suppressed. Keys are
     * ignored and the values of every map are joined in order; a block present in two maps would
     * appear twice.
     */
    @SafeVarargs
    private static class_2248[] blocks(final Map<?, class_2248>... families) {
        return Stream.of(families).flatMap(f -> f.values().stream()).toArray(class_2248[]::new);
    }

    public static void init() {
        // Static init registers the entries.
    }

    private VBEBlockEntities() {
    }
}
