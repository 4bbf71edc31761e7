/*
 * Registers a freezing potion and a long variant that differs only in its id and a duration of
 * 1800 instead of 900. Init then hands the platform a callback that adds their brewing recipes.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.config.VBEConfig;
import com.telmelin.platform.Platform;

import net.minecraft.class_1293;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class VBEPotions {
    /**
     * A potion that inflicts {@link VBEEffects#FREEZING}.
     */
    public static final class_6880<class_1842> FREEZING = register("freezing",
            new class_1842("freezing", new class_1293(VBEEffects.FREEZING, 900)));
    /**
     * A potion that inflicts {@link VBEEffects#FREEZING} for a longer duration.
     */
    public static final class_6880<class_1842> LONG_FREEZING = register("long_freezing",
            new class_1842("freezing", new class_1293(VBEEffects.FREEZING, 1800)));

    /**
     * method_47985 returns a class_6880 holder, which is the type both fields use and the type the
     * brewing builder calls take.
     */
    private static class_6880<class_1842> register(String id, class_1842 potion) {
        return class_2378.method_47985(class_7923.field_41179, VanillaBackportExtras.id(id), potion);
    }

    public static void init() {
        Platform.get().brewing(builder -> {
            // The flag is read inside the callback, so its value counts when the platform runs it;
            // when it is off, the potions stay registered but get no recipes here.
            if (VBEConfig.get().previewIceItems) {
                builder.method_59704(VBEItems.ICE_BALL, FREEZING);
                builder.method_59705(FREEZING, class_1802.field_8725, LONG_FREEZING);
            }
        });
    }

    private VBEPotions() {}
}
