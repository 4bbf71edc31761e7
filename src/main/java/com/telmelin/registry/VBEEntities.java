/*
 * Registers the frostbite entity type when the class loads, built from its constructor with a 0.6
 * by 1.95 size; init then gives the platform layer its attribute supplier.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.entity.Frostbite;
import com.telmelin.platform.Platform;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1642;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class VBEEntities {
    public static final class_1299<Frostbite> FROSTBITE = class_2378.method_10230(class_7923.field_41177, VanillaBackportExtras.id("frostbite"),
            class_1299.class_1300.<Frostbite>method_5903(Frostbite::new, class_1311.field_6302).method_17687(0.6F, 1.95F).method_5905("frostbite"));

    /**
     * Referencing FROSTBITE loads the class, so registration always happens before the attribute
     * call.
     */
    public static void init() {
        Platform.get().entityAttributes(FROSTBITE, class_1642::method_26940);
    }

    private VBEEntities() {}
}
