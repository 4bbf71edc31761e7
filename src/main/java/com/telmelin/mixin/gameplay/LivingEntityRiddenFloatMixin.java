/*
 * Hooks the tail of travel on class_1309, adding lift after normal movement has been applied. An
 * entity gets it only when method_5782, method_5799, the tag and the riddenHorsesFloat setting all
 * pass. Its class_3486.field_15517 height from method_5861 must also exceed method_29241.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBETags;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3486;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes ridden entities in the {@code CAN_FLOAT_WHILE_RIDDEN} tag float upwards
 * while they are in deep enough water.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityRiddenFloatMixin extends class_1297 {
    protected LivingEntityRiddenFloatMixin(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "travel", at = @At("TAIL"))
    private void telmelin$floatWhileRidden(class_243 pTravelVector, CallbackInfo ci) {
        // Any single failing condition skips the lift, and the config lookup only runs after the
        // entity checks pass.
        if (!method_5782()
                || !method_5799()
                || !method_5864().method_20210(VBETags.EntityTypes.CAN_FLOAT_WHILE_RIDDEN)
                || !VBEConfig.get().riddenHorsesFloat) {
            return;
        }
        if (this.method_5861(class_3486.field_15517) > ((class_1309) (Object) this).method_29241()) {
            // Adds 0.04 to the vertical velocity on each qualifying call and leaves the horizontal
            // components untouched, so a mount that stays deep keeps gaining upward speed.
            this.method_18799(this.method_18798().method_1031(0.0, 0.04f, 0.0));
        }
    }
}
