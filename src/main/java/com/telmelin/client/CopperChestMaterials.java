/*
 * Builds three chest texture materials for every weathering stage once, when the class loads, and
 * returns the one for a given stage and chest half.
 */
package com.telmelin.client;

import com.telmelin.VanillaBackportExtras;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_2745;
import net.minecraft.class_4722;
import net.minecraft.class_4730;
import net.minecraft.class_5955;

public final class CopperChestMaterials {
    private static final Map<class_5955.class_5811, class_4730[]> MATERIALS = new EnumMap<>(class_5955.class_5811.class);

    public static class_4730 get(class_5955.class_5811 state, class_2745 type) {
        // The static block fills in every enum value, so a non-null state always finds its array.
        class_4730[] materials = MATERIALS.get(state);
        return switch (type) {
            // Index 0 holds the single texture, 1 the left half and 2 the right half; any type
            // other than the two halves uses the single texture.
            case field_12574 -> materials[1];
            case field_12571 -> materials[2];
            default -> materials[0];
        };
    }

    static {
        for (class_5955.class_5811 state : class_5955.class_5811.values()) {
            // field_28704 uses the bare path entity/chest/copper; each other stage appends an
            // underscore and its method_15434 name, and the left and right textures add _left and
            // _right.
            String base = "entity/chest/copper" + (state == class_5955.class_5811.field_28704 ? "" : "_" + state.method_15434());
            MATERIALS.put(state, new class_4730[] {
                    new class_4730(class_4722.field_21709, VanillaBackportExtras.id(base)),
                    new class_4730(class_4722.field_21709, VanillaBackportExtras.id(base + "_left")),
                    new class_4730(class_4722.field_21709, VanillaBackportExtras.id(base + "_right"))
            });
        }
    }

    private CopperChestMaterials() {}
}
