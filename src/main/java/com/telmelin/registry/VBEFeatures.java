/*
 * Registers the mod's world generation types under VanillaBackportExtras.modId. Four features are
 * each built from their own Config.CODEC, and a predicate type is registered with a supplier that
 * returns BelowHeightmapPredicate.CODEC. These field registrations run when the class loads.
 * Calling init loads the class first and then registers the 3d noise threshold condition codec in
 * a further registry.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.worldgen.feature.BelowHeightmapPredicate;
import com.telmelin.worldgen.feature.CrevasseFeature;
import com.telmelin.worldgen.feature.IceCaveOreFeature;
import com.telmelin.worldgen.feature.LargeSpeleothemFeature;
import com.telmelin.worldgen.feature.SpeleothemClusterFeature;
import com.telmelin.worldgen.surface.NoiseThreshold3dCondition;

import net.minecraft.class_2378;
import net.minecraft.class_3031;
import net.minecraft.class_6647;
import net.minecraft.class_7923;

public final class VBEFeatures {
    public static final class_3031<LargeSpeleothemFeature.Config> LARGE_SPELEOTHEM = class_2378.method_10230(class_7923.field_41144, VanillaBackportExtras.modId("large_speleothem"), new LargeSpeleothemFeature(LargeSpeleothemFeature.Config.CODEC));
    public static final class_3031<SpeleothemClusterFeature.Config> SPELEOTHEM_CLUSTER = class_2378.method_10230(class_7923.field_41144, VanillaBackportExtras.modId("speleothem_cluster"), new SpeleothemClusterFeature(SpeleothemClusterFeature.Config.CODEC));
    public static final class_3031<IceCaveOreFeature.Config> ICE_CAVE_ORE = class_2378.method_10230(class_7923.field_41144, VanillaBackportExtras.modId("ice_cave_ore"), new IceCaveOreFeature(IceCaveOreFeature.Config.CODEC));
    public static final class_3031<CrevasseFeature.Config> CREVASSE = class_2378.method_10230(class_7923.field_41144, VanillaBackportExtras.modId("crevasse"), new CrevasseFeature(CrevasseFeature.Config.CODEC));
    public static final class_6647<BelowHeightmapPredicate> BELOW_HEIGHTMAP = class_2378.method_10230(class_7923.field_41142, VanillaBackportExtras.modId("below_heightmap"), () -> BelowHeightmapPredicate.CODEC);
    
    public static void init() {
        // This registration sits in init rather than in a field, so it happens only when init is
        // called, and always after the field registrations above.
        class_2378.method_10230(class_7923.field_41158,
            VanillaBackportExtras.modId("noise_threshold_3d"), NoiseThreshold3dCondition.CODEC.comp_640());
    }
    
    private VBEFeatures() {}
}
