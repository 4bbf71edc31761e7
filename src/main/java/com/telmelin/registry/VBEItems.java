/*
 * Registers the mod's items: a block item for each VBEBlocks block, plus standalone items built by
 * factories. Reading VBEBlocks fields loads that class first, so each block exists before its item
 * is created. init then adds the ice ball to class_2315 and marks the golden dandelion as
 * compostable through the platform.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.entity.AgeLockable;
import com.telmelin.item.IceBallItem;
import com.telmelin.platform.Platform;

import java.util.function.Function;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1745;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class VBEItems {
    /**
     * The order of these fields sets the items' registration order.
     */
    public static final class_1792 ICE_CRYSTAL = block(VBEBlocks.ICE_CRYSTAL);
    public static final class_1792 ICICLE = block(VBEBlocks.ICICLE);
    public static final class_1792 BRITTLE_ICE = block(VBEBlocks.BRITTLE_ICE);
    public static final class_1792 PACKED_ICE_BRICKS = block(VBEBlocks.PACKED_ICE_BRICKS);
    public static final class_1792 PACKED_ICE_BRICK_SLAB = block(VBEBlocks.PACKED_ICE_BRICK_SLAB);
    public static final class_1792 PACKED_ICE_BRICK_STAIRS = block(VBEBlocks.PACKED_ICE_BRICK_STAIRS);
    public static final class_1792 PACKED_ICE_BRICK_WALL = block(VBEBlocks.PACKED_ICE_BRICK_WALL);
    public static final class_1792 CHISELED_PACKED_ICE = block(VBEBlocks.CHISELED_PACKED_ICE);
    public static final class_1792 ICE_BALL = register("ice_ball", IceBallItem::new, new class_1792.class_1793().method_7889(16));
    /**
     * VBEEntities.FROSTBITE is read when register applies this factory, which happens during this
     * class's initialization.
     */
    public static final class_1792 FROSTBITE_SPAWN_EGG = register("frostbite_spawn_egg", p -> new class_1826(VBEEntities.FROSTBITE, 0xFFFFFF, 0xFFFFFF, p), new class_1792.class_1793());
    /**
     * This anonymous subclass overrides method_7847, which receives the stack, the player, the
     * target entity and the hand, and returns whatever AgeLockable.useGoldenDandelion gives back.
     */
    public static final class_1792 GOLDEN_DANDELION = register("golden_dandelion", p -> new class_1747(VBEBlocks.GOLDEN_DANDELION, p) {
        @Override
        public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
            return AgeLockable.useGoldenDandelion(stack, user, entity);
        }
    }, new class_1792.class_1793());
    /**
     * Each pattern item is tied to its tag in VBETags.BannerPatterns and built with
     * method_7889(1).
     */
    public static final class_1792 FIELD_MASONED_BANNER_PATTERN = register("field_masoned_banner_pattern", p -> new class_1745(VBETags.BannerPatterns.PATTERN_ITEM_FIELD_MASONED, p), new class_1792.class_1793().method_7889(1));
    public static final class_1792 BORDURE_INDENTED_BANNER_PATTERN = register("bordure_indented_banner_pattern", p -> new class_1745(VBETags.BannerPatterns.PATTERN_ITEM_BORDURE_INDENTED, p), new class_1792.class_1793().method_7889(1));
    
    private static class_1792 block(class_2248 block) {
        // The item id is read back from the block registry, so each block item shares its block's
        // id.
        return class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.method_10221(block), new class_1747(block, new class_1792.class_1793()));
    }
    
    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 props) {
        return class_2378.method_10230(class_7923.field_41178, VanillaBackportExtras.id(name), factory.apply(props));
    }
    
    public static void init() {
        class_2315.method_58681(ICE_BALL);
        // The platform layer receives 0.65f as the compost value for the dandelion.
        Platform.get().compostable(GOLDEN_DANDELION, 0.65f);
    }
    
    private VBEItems() {}
}
