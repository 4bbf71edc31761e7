/*
 * Applies fixed rarity values to a set of items, but only when the itemRarities config flag is on.
 * init fills an ordered item-to-rarity table and then pushes each pair through the platform layer
 * as the item's default value for the class_9334.field_50073 component. The table is static shared
 * state written only by init, so the rarities exist only after init has run. A false flag leaves
 * the table empty, and nothing is applied.
 */
package com.telmelin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.platform.Platform;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_9334;

/**
 * Overrides the default rarity of a fixed set of items.
 */
public final class ItemRarities {
    /**
     * Insertion-ordered table, so entries reach the platform in the order they are written below.
     * A repeated key would keep its first position but take the later rarity.
     */
    private static final Map<class_1792, class_1814> RARITIES = new LinkedHashMap<>();

    /**
     * Reads the config once, builds the table, then applies it. It must run after the config has
     * loaded. Running it again re-puts the same pairs and re-applies them, and leaves the map the
     * same size.
     */
    public static void init() {
        // The flag is read only here. Turning it on after init has run does nothing until init
        // runs again.
        if (!VBEConfig.get().itemRarities) return;
        // Each line maps one class_1802 item to one class_1814 rarity. To add an item or change
        // its rarity, add or edit a line here, before the forEach that applies them.
        RARITIES.put(class_1802.field_43193, class_1814.field_8907);
        RARITIES.put(class_1802.field_8140, class_1814.field_8907);
        RARITIES.put(class_1802.field_8833, class_1814.field_8904);
        RARITIES.put(class_1802.field_8283, class_1814.field_8907);
        RARITIES.put(class_1802.field_8873, class_1814.field_8907);
        RARITIES.put(class_1802.field_8218, class_1814.field_8907);
        RARITIES.put(class_1802.field_8313, class_1814.field_8907);
        RARITIES.put(class_1802.field_8463, class_1814.field_8906);
        RARITIES.put(class_1802.field_8367, class_1814.field_8903);
        RARITIES.put(class_1802.field_38747, class_1814.field_8907);
        RARITIES.put(class_1802.field_8791, class_1814.field_8903);
        RARITIES.put(class_1802.field_8712, class_1814.field_8904);
        RARITIES.put(class_1802.field_8137, class_1814.field_8903);
        RARITIES.put(class_1802.field_8598, class_1814.field_8903);
        RARITIES.put(class_1802.field_8301, class_1814.field_8906);
        RARITIES.put(class_1802.field_8144, class_1814.field_8907);
        RARITIES.put(class_1802.field_8075, class_1814.field_8907);
        RARITIES.put(class_1802.field_8425, class_1814.field_8907);
        RARITIES.put(class_1802.field_8623, class_1814.field_8907);
        RARITIES.put(class_1802.field_51629, class_1814.field_8907);
        RARITIES.put(class_1802.field_8502, class_1814.field_8907);
        RARITIES.put(class_1802.field_8534, class_1814.field_8907);
        RARITIES.put(class_1802.field_8344, class_1814.field_8907);
        RARITIES.put(class_1802.field_8834, class_1814.field_8907);
        RARITIES.put(class_1802.field_8065, class_1814.field_8907);
        RARITIES.put(class_1802.field_8355, class_1814.field_8907);
        RARITIES.put(class_1802.field_8731, class_1814.field_8907);
        RARITIES.put(class_1802.field_8806, class_1814.field_8907);
        RARITIES.put(class_1802.field_44705, class_1814.field_8907);
        RARITIES.put(class_1802.field_38973, class_1814.field_8907);
        RARITIES.put(class_1802.field_51630, class_1814.field_8907);
        RARITIES.put(class_1802.field_38974, class_1814.field_8907);
        RARITIES.put(class_1802.field_8547, class_1814.field_8903);
        RARITIES.put(class_1802.field_8864, class_1814.field_8907);
        RARITIES.put(class_1802.field_8891, class_1814.field_8903);
        RARITIES.put(class_1802.field_8159, class_1814.field_8903);
        RARITIES.put(class_1802.field_39057, class_1814.field_8907);
        RARITIES.put(class_1802.field_38746, class_1814.field_8907);
        RARITIES.put(class_1802.field_41946, class_1814.field_8907);
        RARITIES.put(class_1802.field_41947, class_1814.field_8907);
        RARITIES.put(class_1802.field_41948, class_1814.field_8907);
        RARITIES.put(class_1802.field_41949, class_1814.field_8907);
        RARITIES.put(class_1802.field_41950, class_1814.field_8907);
        RARITIES.put(class_1802.field_41951, class_1814.field_8903);
        RARITIES.put(class_1802.field_41952, class_1814.field_8903);
        RARITIES.put(class_1802.field_41953, class_1814.field_8903);
        RARITIES.put(class_1802.field_41954, class_1814.field_8907);
        RARITIES.put(class_1802.field_41955, class_1814.field_8907);
        RARITIES.put(class_1802.field_41956, class_1814.field_8907);
        RARITIES.put(class_1802.field_41957, class_1814.field_8903);
        RARITIES.put(class_1802.field_43196, class_1814.field_8907);
        RARITIES.put(class_1802.field_43197, class_1814.field_8907);
        RARITIES.put(class_1802.field_43198, class_1814.field_8904);
        RARITIES.put(class_1802.field_43199, class_1814.field_8907);
        RARITIES.put(class_1802.field_43200, class_1814.field_8907);
        RARITIES.put(class_1802.field_49817, class_1814.field_8907);
        RARITIES.put(class_1802.field_49818, class_1814.field_8907);
        RARITIES.put(class_1802.field_43201, class_1814.field_8907);
        RARITIES.put(class_1802.field_43202, class_1814.field_8907);
        RARITIES.put(class_1802.field_43203, class_1814.field_8907);
        RARITIES.put(class_1802.field_43204, class_1814.field_8907);
        RARITIES.put(class_1802.field_43205, class_1814.field_8907);
        RARITIES.put(class_1802.field_43206, class_1814.field_8907);
        RARITIES.put(class_1802.field_43207, class_1814.field_8907);
        RARITIES.put(class_1802.field_43208, class_1814.field_8907);
        RARITIES.put(class_1802.field_49819, class_1814.field_8907);
        RARITIES.put(class_1802.field_43209, class_1814.field_8907);
        RARITIES.put(class_1802.field_49820, class_1814.field_8907);
        RARITIES.put(class_1802.field_43210, class_1814.field_8907);
        RARITIES.put(class_1802.field_43211, class_1814.field_8907);
        RARITIES.put(class_1802.field_43212, class_1814.field_8907);
        RARITIES.put(class_1802.field_43213, class_1814.field_8907);
        RARITIES.put(class_1802.field_43214, class_1814.field_8907);
        RARITIES.put(class_1802.field_43215, class_1814.field_8907);
        RARITIES.put(class_1802.field_43216, class_1814.field_8907);
        RARITIES.put(class_1802.field_49822, class_1814.field_8907);
        RARITIES.put(class_1802.field_43217, class_1814.field_8907);
        RARITIES.put(class_1802.field_43218, class_1814.field_8907);
        RARITIES.put(class_1802.field_43219, class_1814.field_8907);
        RARITIES.put(class_1802.field_43220, class_1814.field_8907);
        RARITIES.put(class_1802.field_50140, class_1814.field_8907);
        // The rarities are applied only through Platform.get(), so each loader decides how a
        // default component is set. The forEach runs after every put, so no item is applied from a
        // half-built table.
        RARITIES.forEach((item, rarity) -> Platform.get().defaultComponent(item, class_9334.field_50073, rarity));
    }

    /**
     * Holds only static state and is never instantiated.
     */
    private ItemRarities() {}
}
