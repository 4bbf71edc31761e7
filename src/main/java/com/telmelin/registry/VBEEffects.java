/*
 * Registers the freezing effect under the mod's id and keeps the returned holder; the effect is
 * built from FreezingMobEffect with class_4081.field_18272 and 0x9EEEEE, with
 * VBESounds.APPLY_EFFECT_FREEZING attached, and init only loads the class.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.effect.FreezingMobEffect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class VBEEffects {
    public static final class_6880<class_1291> FREEZING = class_2378.method_47985(class_7923.field_41174, VanillaBackportExtras.id("freezing"), new FreezingMobEffect(class_4081.field_18272, 0x9EEEEE).method_58616(VBESounds.APPLY_EFFECT_FREEZING));
    
    public static void init() {}
    
    private VBEEffects() {}
}
