/*
 * Registers three particle types while the class initializes: freezing and the two mob-growth
 * ones. Calling the empty init forces this to happen.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;

import net.minecraft.class_2378;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

public final class VBEParticles {
    public static final class_2400 FREEZING = register("freezing");
    public static final class_2400 PAUSE_MOB_GROWTH = register("pause_mob_growth");
    public static final class_2400 RESET_MOB_GROWTH = register("reset_mob_growth");

    /**
     * Each call builds a fresh anonymous subclass whose method_10295 forwards to the inherited
     * method_29140, then registers it under the given name.
     */
    private static class_2400 register(String name) {
        return class_2378.method_10230(class_7923.field_41180, VanillaBackportExtras.id(name), new class_2400(false) {
            public class_2396 method_10295() {
                return super.method_29140();
            }
        });
    }

    public static void init() {}

    private VBEParticles() {}
}
