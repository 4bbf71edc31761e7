package com.telmelin.effect;

import com.telmelin.registry.VBEParticles;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

/** Congela a quien lo lleva como la nieve polvo: sus ticks de congelación suben hasta el umbral de daño. */
public class FreezingMobEffect extends class_1291 {
    public FreezingMobEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // The effect ticks every tick, whatever its duration or amplifier.
        return true;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        // Entities that cannot freeze, such as Frostbite, gain no freeze ticks. They still get the
        // particles.
        if (entity.method_32316()) {
            // +3 por tick: le gana al deshielo (-2) como la nieve polvo (+1); tras el deshielo queda en el umbral
            entity.method_32317(Math.min(entity.method_32315() + 2, entity.method_32312() + 3));
        }
        if (entity.method_37908() instanceof class_3218 level) {
            // Particles are sent only on the server: one per tick at half the entity's height.
            level.method_14199(VBEParticles.FREEZING, entity.method_23317(), entity.method_23318() + entity.method_17682() / 2.0, entity.method_23321(), 1, 0.3, 0.5, 0.3, 0.0);
        }
        return true;
    }
}
