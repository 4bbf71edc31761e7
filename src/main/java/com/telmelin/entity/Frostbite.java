/*
 * Zombie subclass with its own ambient, hurt, death and step sounds. It reports that it cannot
 * freeze, and when its conversion runs it becomes class_1299.field_6051 and plays its conversion
 * sound.
 */
package com.telmelin.entity;

import com.telmelin.registry.VBESounds;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/** Zombi helado: no se congela y, como el husk, vuelve a ser zombi bajo el agua. */
public class Frostbite extends class_1642 {
    public Frostbite(class_1299<? extends Frostbite> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public boolean method_32316() {
        // FreezingMobEffect raises frozen ticks only when this returns true, so that effect never
        // freezes a Frostbite.
        return false;
    }

    @Override
    protected class_3414 method_5994() {
        return VBESounds.FROSTBITE_AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return VBESounds.FROSTBITE_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return VBESounds.FROSTBITE_DEATH;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // The step sound plays quietly, at 0.15 volume and normal pitch.
        this.method_5783(VBESounds.FROSTBITE_STEP, 0.15F, 1.0F);
    }

    @Override
    protected void method_7218() {
        // The conversion happens first; the sound is then played at this entity's block position.
        this.method_7200(class_1299.field_6051);
        // A silent entity converts without the sound; the null player argument sends it to all
        // nearby players.
        if (!this.method_5701()) {
            this.method_37908().method_8396(null, this.method_24515(), VBESounds.FROSTBITE_CONVERTED_TO_ZOMBIE, class_3419.field_15251, 2.0F, 1.0F);
        }
    }
}
