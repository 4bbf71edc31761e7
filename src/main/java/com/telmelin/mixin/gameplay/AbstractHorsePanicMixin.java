/*
 * Removes every class_1374 goal from class_1506 and class_1507 horses once their goals are
 * registered, while undeadHorsesDontPanic is on.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_1299;
import net.minecraft.class_1374;
import net.minecraft.class_1429;
import net.minecraft.class_1496;
import net.minecraft.class_1506;
import net.minecraft.class_1507;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 不死马不慌: 移除 Panic 目标.
 */
@Mixin(class_1496.class)
public abstract class AbstractHorsePanicMixin extends class_1429 {

    protected AbstractHorsePanicMixin(class_1299<? extends class_1429> type, class_1937 level) {
        super(type, level);
    }

    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void telmelin$undeadDontPanic(CallbackInfo ci) {
        // Typed as Object so the instanceof tests check the runtime class, not the mixin's
        // declared supertype.
        Object self = this;
        if ((self instanceof class_1506 || self instanceof class_1507) && VBEConfig.get().undeadHorsesDontPanic) {
            // Runs at the tail, so the goals added by registerGoals are already present. The
            // predicate drops every goal of that type.
            this.field_6201.method_35113(goal -> goal instanceof class_1374);
        }
    }
}
