/*
 * Builds the mod's own creative tab and inserts its items into vanilla tabs, showing only items
 * that the config and Update allow. The TELMELIN generator walks a fixed list of vanilla tabs and
 * copies the mod's entries in their vanilla order. It then appends any remaining own items by
 * registry order. init edits vanilla tabs through modify, whose wrapper drops items Update
 * disables before passing them on. isOwn and isEnabled decide which items belong in the own tab.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.config.Update;
import com.telmelin.config.VBEConfig;
import com.telmelin.platform.Platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public final class VBECreativeTabs {
    public static final class_1761 TELMELIN = class_2378.method_10230(class_7923.field_44687, VanillaBackportExtras.modId("telmelin"),
        Platform.get().creativeTab()
            .method_47321(class_2561.method_43471("itemGroup.telmelin"))
            .method_47320(() -> new class_1799(VBEItems.ICE_CRYSTAL))
            .method_47317((params, output) -> {
                // added stops an item that appears in several vanilla tabs from being listed
                // twice.
                Set<class_1792> added = new HashSet<>();
                Set<class_6880<class_1842>> ownPotions = Set.of(VBEPotions.FREEZING, VBEPotions.LONG_FREEZING);
                List<class_1792> backported = new ArrayList<>();
                
                // Own items are collected in the order these tabs present them.
                for (class_5321<class_1761> key : List.of(class_7706.field_40195, class_7706.field_41059, class_7706.field_40743, class_7706.field_40197, class_7706.field_40198, class_7706.field_41060, class_7706.field_40202, class_7706.field_41061, class_7706.field_41062, class_7706.field_40205)) {
                    class_1761 tab = class_7923.field_44687.method_31140(key);
                    // Each vanilla tab is built with the same parameters before its items are
                    // read.
                    tab.method_47306(params);
                    for (class_1799 stack : tab.method_47313()) {
                        class_1844 potion = stack.method_57824(class_9334.field_49651);
                        // Stacks holding FREEZING or LONG_FREEZING are copied whole so the potion
                        // data stays. They are shown only when previewIceItems is set, and they
                        // are never recorded in added.
                        if (potion != null && potion.comp_2378().isPresent() && ownPotions.contains(potion.comp_2378().get())) {
                            if (VBEConfig.get().previewIceItems) output.method_45420(stack.method_7972());
                        } else if (isOwn(stack.method_7909()) && added.add(stack.method_7909())) {
                            output.method_45421(stack.method_7909());
                        }
                    }
                }
                
                // Own items absent from every listed tab come next, ordered by their raw registry
                // id.
                class_7923.field_41178.method_29722().stream()
                    .filter(e -> isOwn(e.getValue()) && !added.contains(e.getValue()))
                    .sorted(Comparator.comparingInt(e -> class_7923.field_41178.method_10206(e.getValue())))
                    .forEach(e -> output.method_45421(e.getValue()));
            })
            .method_47324()
    );
    
    private static boolean isOwn(class_1792 item) {
        // An item counts only if its id belongs to this mod and isEnabled allows it.
        return VanillaBackportExtras.isOwn(class_7923.field_41178.method_10221(item)) && isEnabled(item);
    }
    
    private static boolean isEnabled(class_1792 item) {
        VBEConfig config = VBEConfig.get();
        // The three ice items depend only on previewIceItems, not on Update.
        if (item == VBEItems.ICICLE || item == VBEItems.ICE_CRYSTAL || item == VBEItems.ICE_BALL) {
            return config.previewIceItems;
        } else if (item == VBEItems.PACKED_ICE_BRICKS || item == VBEItems.PACKED_ICE_BRICK_SLAB || item == VBEItems.PACKED_ICE_BRICK_STAIRS || item == VBEItems.PACKED_ICE_BRICK_WALL || item == VBEItems.CHISELED_PACKED_ICE) {
            return config.previewPackedIceBricks;
        } else if (item == VBEItems.FROSTBITE_SPAWN_EGG) {
            // The spawn egg needs both its preview flag and Update.
            return config.previewFrostbite && Update.enabled(item);
        }
        return Update.enabled(item);
    }
    
    public static void init() {
        modify(class_7706.field_40195, entries -> {
            if (VBEConfig.get().previewPackedIceBricks) {
                // The run passed here starts with class_1802.field_8081, followed by the five
                // brick items, and all of them are placed before class_1802.field_8305.
                entries.addBefore(class_1802.field_8305, class_1802.field_8081,
                    VBEItems.PACKED_ICE_BRICKS, VBEItems.PACKED_ICE_BRICK_STAIRS, VBEItems.PACKED_ICE_BRICK_SLAB, VBEItems.PACKED_ICE_BRICK_WALL, VBEItems.CHISELED_PACKED_ICE);
            }
        });
        modify(class_7706.field_40743, entries -> {
            List<class_1935> ice = new ArrayList<>();
            if (VBEConfig.get().previewBrittleIce) ice.add(VBEItems.BRITTLE_ICE);
            if (VBEConfig.get().previewIceItems) {
                ice.add(VBEItems.ICICLE);
                ice.add(VBEItems.ICE_CRYSTAL);
            }
            // With both flags off the array is empty, and the wrapper skips the insert.
            entries.addAfter(class_1802.field_8178, ice.toArray(class_1935[]::new));
            // GOLDEN_DANDELION is added whatever the config says, but the wrapper still drops it
            // when Update disables it.
            after(entries, class_1802.field_8491, VBEItems.GOLDEN_DANDELION);
        });
        modify(class_7706.field_40202, entries -> {
            if (VBEConfig.get().previewIceItems) {
                entries.addAfter(class_1802.field_8543, VBEItems.ICE_BALL);
            }
        });
        modify(class_7706.field_41062, entries -> {
            if (VBEConfig.get().bannerPatternItems) {
                after(entries, class_1802.field_8498, VBEItems.FIELD_MASONED_BANNER_PATTERN, VBEItems.BORDURE_INDENTED_BANNER_PATTERN);
            }
        });
        modify(class_7706.field_40205, entries -> {
            if (VBEConfig.get().previewFrostbite) {
                entries.addAfter(class_1802.field_37535, VBEItems.FROSTBITE_SPAWN_EGG);
            }
        });
    }
    
    /**
     * Every edit goes through this wrapper, so Update::enabled filters the items before the
     * platform's entries see them.
     */
    private static void modify(class_5321<class_1761> tab, Consumer<Platform.TabEntries> edit) {
        Platform.get().modifyCreativeTab(tab, entries -> edit.accept(new Platform.TabEntries() {
            @Override
            public void addAfter(class_1935 anchor, class_1935... items) {
                class_1935[] shown = VBECreativeTabs.enabled(items);
                // An empty filtered array is not passed on, so an anchor with nothing to insert is
                // left untouched.
                if (shown.length > 0) entries.addAfter(anchor, shown);
            }
            
            @Override
            public void addBefore(class_1935 anchor, class_1935... items) {
                class_1935[] shown = VBECreativeTabs.enabled(items);
                if (shown.length > 0) entries.addBefore(anchor, shown);
            }
            
            @Override
            public void add(class_1935... items) {
                // Unlike the anchored methods, add passes the filtered array on even when it is
                // empty.
                entries.add(VBECreativeTabs.enabled(items));
            }
        }));
    }
    
    private static class_1935[] enabled(class_1935... items) {
        return Arrays.stream(items).filter(Update::enabled).toArray(class_1935[]::new);
    }
    
    /**
     * Forwards to addAfter on the wrapped entries, so the same filtering applies.
     */
    private static void after(Platform.TabEntries entries, class_1792 anchor, class_1935... items) {
        entries.addAfter(anchor, items);
    }
    
    private VBECreativeTabs() {}
}
