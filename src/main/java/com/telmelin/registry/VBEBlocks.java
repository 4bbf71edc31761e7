/*
 * Registers this mod's blocks when the class loads, each from a name, a factory and a property
 * builder. VBEItems later reads these block ids back to name the block items. Static fields
 * initialise top to bottom, so a block whose properties or constructor use another block must be
 * declared after that block. The predicate methods at the end are used as method references for
 * the property builders.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.block.BrittleIceBlock;
import com.telmelin.block.IcicleBlock;

import java.util.function.Function;

import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2356;
import net.minecraft.class_2362;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5542;
import net.minecraft.class_7923;

public final class VBEBlocks {
    /**
     * The lambda s -> 4 ignores the state and returns 4 for every state. VBEBlocks::never resolves
     * here to the three-argument overload, because a method reference picks the overload that
     * matches the target interface's parameters.
     */
    public static final class_2248 ICE_CRYSTAL = register("ice_crystal", p -> new class_5542(7.0F, 3.0F, p), class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9626(VBESounds.ICE_CRYSTAL).method_51368(class_2766.field_12647).method_9629(1.5F, 1.5F).method_9631(s -> 4).method_50012(class_3619.field_15971).method_26236(VBEBlocks::never).method_22488());
    /**
     * The four-argument lambda is true only when its type argument is class_1299.field_6042, so
     * only that one entity type passes this check.
     */
    public static final class_2248 BRITTLE_ICE = register("brittle_ice", BrittleIceBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_9628(0.98F).method_9632(0.5F).method_9626(VBESounds.BRITTLE_ICE).method_22488().method_51368(class_2766.field_12647).method_26235((s, level, pos, t) -> t == class_1299.field_6042).method_26236(VBEBlocks::never).method_50012(class_3619.field_15971));
    public static final class_2248 PACKED_ICE_BRICKS = register("packed_ice_bricks", class_2248::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16016).method_51368(class_2766.field_12647).method_9632(0.5F).method_9626(VBESounds.PACKED_ICE));
    /**
     * This copies the properties of PACKED_ICE_BRICKS, so it and the three derived blocks below
     * must stay after that field; declared earlier, they would read null.
     */
    public static final class_2248 PACKED_ICE_BRICK_SLAB = register("packed_ice_brick_slab", class_2482::new, class_4970.class_2251.method_9630(PACKED_ICE_BRICKS));
    /**
     * The stairs also take the bricks' default state, which is read at construction time.
     */
    public static final class_2248 PACKED_ICE_BRICK_STAIRS = register("packed_ice_brick_stairs", p -> new class_2510(PACKED_ICE_BRICKS.method_9564(), p), class_4970.class_2251.method_9630(PACKED_ICE_BRICKS));
    public static final class_2248 PACKED_ICE_BRICK_WALL = register("packed_ice_brick_wall", class_2544::new, class_4970.class_2251.method_9630(PACKED_ICE_BRICKS).method_51369());
    public static final class_2248 CHISELED_PACKED_ICE = register("chiseled_packed_ice", class_2248::new, class_4970.class_2251.method_9630(PACKED_ICE_BRICKS));
    /**
     * IcicleBlock receives the default state of class_2246.field_10225 when it is constructed.
     */
    public static final class_2248 ICICLE = register("icicle", p -> new IcicleBlock(class_2246.field_10225.method_9564(), p), class_4970.class_2251.method_9637().method_31710(class_3620.field_16024).method_51369().method_51368(class_2766.field_12647).method_22488().method_9626(VBESounds.ICICLE).method_9640().method_9629(0.5F, 0.5F).method_9624().method_49229(class_4970.class_2250.field_10657).method_50012(class_3619.field_15971).method_26236(VBEBlocks::never));
    public static final class_2248 GOLDEN_DANDELION = register("golden_dandelion", p -> new class_2356(class_1294.field_5922, 0.35F, p), class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634().method_9618().method_9626(class_2498.field_11535).method_49229(class_4970.class_2250.field_10657).method_50012(class_3619.field_15971));
    /**
     * This must follow GOLDEN_DANDELION, because the pot is built around that block instance.
     */
    public static final class_2248 POTTED_GOLDEN_DANDELION = register("potted_golden_dandelion", p -> new class_2362(GOLDEN_DANDELION, p), class_4970.class_2251.method_9637().method_9618().method_22488().method_50012(class_3619.field_15971));
    
    public static boolean never(class_2680 state, class_1922 level, class_2338 pos) { return false; }
    public static boolean always(class_2680 state, class_1922 level, class_2338 pos) { return true; }
    /**
     * Same name as the three-argument never but takes an entity type as well; a reference to
     * VBEBlocks::never binds to it only where the target interface has four parameters.
     */
    public static boolean never(class_2680 state, class_1922 level, class_2338 pos, class_1299<?> type) { return false; }
    /**
     * Returns a boxed Boolean, true exactly for class_1299.field_6081 or class_1299.field_6104.
     */
    public static Boolean ocelotOrParrot(class_2680 state, class_1922 level, class_2338 pos, class_1299<?> type) { return type == class_1299.field_6081 || type == class_1299.field_6104; }
    
    /**
     * Applies the factory to the given properties and registers the resulting block under
     * VanillaBackportExtras.id(name), then returns the same instance for the field.
     */
    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 props) {
        return class_2378.method_10230(class_7923.field_41175, VanillaBackportExtras.id(name), factory.apply(props));
    }
    
    /**
     * The empty body exists so that calling it loads the class and runs every field initializer
     * above.
     */
    public static void init() {}
    
    private VBEBlocks() {}
}
