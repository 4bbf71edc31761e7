/*
 * Registers three worldgen types in their registries, named here as a poplar trunk placer, a
 * poplar foliage placer and a shelf mushroom decorator. Each type wraps the codec its class
 * exposes, so serialized tree configs can refer to it by id. Registration runs when the class
 * loads, which init() forces, and it must happen before any config that uses these ids is decoded.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.worldgen.tree.PoplarFoliagePlacer;
import com.telmelin.worldgen.tree.PoplarTrunkPlacer;
import com.telmelin.worldgen.tree.ShelfMushroomDecorator;

import net.minecraft.class_2378;
import net.minecraft.class_4648;
import net.minecraft.class_4663;
import net.minecraft.class_5142;
import net.minecraft.class_7923;

public final class VBETreeTypes {

    /**
     * The registry id is what serialized configs refer to; renaming it breaks any data that uses
     * the old id.
     */
    public static final class_5142<PoplarTrunkPlacer> POPLAR_TRUNK_PLACER = class_2378.method_10230(
            class_7923.field_41151,
            VanillaBackportExtras.modId("poplar_trunk_placer"),
            new class_5142<>(PoplarTrunkPlacer.CODEC));

    public static final class_4648<PoplarFoliagePlacer> POPLAR_FOLIAGE_PLACER = class_2378.method_10230(
            class_7923.field_41150,
            VanillaBackportExtras.modId("poplar_foliage_placer"),
            new class_4648<>(PoplarFoliagePlacer.CODEC));

    /**
     * Each type holds only a codec, so all of a decorator's settings come from its serialized
     * config.
     */
    public static final class_4663<ShelfMushroomDecorator> SHELF_MUSHROOM = class_2378.method_10230(
            class_7923.field_41153,
            VanillaBackportExtras.modId("shelf_mushroom"),
            new class_4663<>(ShelfMushroomDecorator.CODEC));

    public static void init() {
        // Static init registers the entries.
    }

    private VBETreeTypes() {
    }
}
