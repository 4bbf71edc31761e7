/*
 * Registers five map decoration types and keeps their registry holders in static fields. Each type
 * names its texture by an asset id that can differ from its registry name. The entries are created
 * when the class loads, which init() forces.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;

import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9428;

public final class VBEMapDecorations {

    public static final class_6880<class_9428> ABANDONED_CAMP = register("abandoned_camp", "abandoned_camp");
    public static final class_6880<class_9428> ANCIENT_CITY = register("ancient_city", "ancient_city");
    public static final class_6880<class_9428> DESERT_PYRAMID = register("desert_pyramid", "desert_pyramid");
    public static final class_6880<class_9428> MINESHAFT = register("mineshaft", "mineshaft");
    /**
     * The registry name and the asset differ here: the entry is ocean_ruin_warm, but it points at
     * warm_ocean_ruins.
     */
    public static final class_6880<class_9428> OCEAN_RUIN_WARM = register("ocean_ruin_warm", "warm_ocean_ruins");

    /**
     * All entries share the same fixed boolean and -1 arguments, so only the registry name and the
     * asset id vary from one to the next.
     */
    private static class_6880<class_9428> register(final String name, final String asset) {
        return class_2378.method_47985(class_7923.field_50078,
                VanillaBackportExtras.id(name),
                new class_9428(VanillaBackportExtras.id(asset), true, -1, false, true));
    }

    public static void init() {
        // Static init registers the entries.
    }

    private VBEMapDecorations() {
    }
}
