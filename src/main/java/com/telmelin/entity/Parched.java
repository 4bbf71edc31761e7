/*
 * Defines a class_1613 subclass whose arrows carry an effect that the entity itself refuses to
 * take. createAttributes starts from class_1547's builder and sets class_5134.field_23716 to 16.0.
 * method_6996 wraps the superclass arrow and adds a 600-tick class_1294.field_5911 instance, while
 * method_6049 rejects that same effect for this entity. The other overrides return fixed numbers
 * or VBESounds entries.
 */
package com.telmelin.entity;

import com.telmelin.registry.VBESounds;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1547;
import net.minecraft.class_1613;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class Parched extends class_1613 {

    public Parched(class_1299<? extends class_1613> entityType, class_1937 level) {
        super(entityType, level);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1547.method_26905().method_26868(class_5134.field_23716, 16.0);
    }

    @Override
    protected class_1665 method_6996(class_1799 arrowStack, float velocity, @Nullable class_1799 weapon) {
        class_1665 abstractArrow = super.method_6996(arrowStack, velocity, weapon);
        // Only class_1667 arrows get the effect; any other class_1665 from the superclass is
        // returned unchanged. At 20 ticks per second, 600 ticks lasts 30 seconds.
        if (abstractArrow instanceof class_1667) {
            ((class_1667)abstractArrow).method_7463(new class_1293(class_1294.field_5911, 600));
        }
        return abstractArrow;
    }

    protected boolean method_5972() {
        return false;
    }

    public boolean method_33590() {
        return false;
    }

    protected @Nullable class_3414 method_5994() {
        return VBESounds.PARCHED_AMBIENT;
    }

    protected class_3414 method_6011(class_1282 damageSource) {
        return VBESounds.PARCHED_HURT;
    }

    protected @Nullable class_3414 method_6002() {
        return VBESounds.PARCHED_DEATH;
    }

    protected void method_5712(class_2338 blockPos, class_2680 blockState) {
        // Block position and state are ignored, so every step plays the same sound at volume 0.15
        // and pitch 1.0.
        this.method_5783(VBESounds.PARCHED_STEP, 0.15f, 1.0f);
    }

    protected int method_57078() {
        return 50;
    }

    protected int method_57079() {
        return 70;
    }

    @Override
    public boolean method_6049(class_1293 mobEffectInstance) {
        // Compares only the effect type, so an instance of this effect is refused whatever its
        // duration or amplifier.
        if (mobEffectInstance.method_5579() == class_1294.field_5911) {
            return false;
        }
        return super.method_6049(mobEffectInstance);
    }
}
