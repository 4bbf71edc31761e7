/*
 * Gives the honey block class a method_25959 override that returns the class_259.method_1077()
 * shape.
 */
package com.telmelin.mixin.tweaks;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2373;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_4622;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

/**
 * El bloque de miel ofrece una forma de apoyo de bloque completo.
 */
@Mixin(class_4622.class)
public abstract class HoneyBlockSupportMixin extends class_2373 {

    /**
     * Exists only to satisfy the class_2373 superclass constructor so the class compiles.
     */
    protected HoneyBlockSupportMixin(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Ignores state, level and pos, so every honey block state reports the same shape.
     */
    protected class_265 method_25959(class_2680 state, class_1922 level, class_2338 pos) {
        return class_259.method_1077();
    }

}
