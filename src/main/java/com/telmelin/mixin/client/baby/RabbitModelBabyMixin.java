/*
 * Replaces rabbit posing with BabyAnimations.rabbit when BabyModels.root finds a baby root for
 * this model. In that case prepareMobModel is cancelled outright. setupAnim passes the root,
 * rabbit, age in ticks, head yaw and head pitch to the animation, then cancels the original.
 * Models without a baby root run both original methods.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.baby.BabyAnimations;
import com.telmelin.client.baby.BabyModels;

import net.minecraft.class_1463;
import net.minecraft.class_596;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_596.class)
public abstract class RabbitModelBabyMixin {
    @Inject(method = "prepareMobModel(Lnet/minecraft/world/entity/animal/Rabbit;FFF)V", at = @At("HEAD"), cancellable = true)
    private void telmelin$babyPrepare(class_1463 rabbit, float limbSwing, float limbSwingAmount, float partialTick, CallbackInfo ci) {
        // Unlike the fox mixin, nothing is kept from this call, because the rabbit animation takes
        // no partial tick.
        if (BabyModels.root(this) != null) {
            ci.cancel();
        }
    }

    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/animal/Rabbit;FFFFF)V", at = @At("HEAD"), cancellable = true)
    private void telmelin$babyAnim(class_1463 rabbit, float limbSwing, float limbSwingAmount, float ageInTicks,
                                   float netHeadYaw, float headPitch, CallbackInfo ci) {
        class_630 root = BabyModels.root(this);
        if (root != null) {
            // Limb swing values are not passed on, so the baby pose depends only on age, head yaw
            // and head pitch.
            BabyAnimations.rabbit(root, rabbit, ageInTicks, netHeadYaw, headPitch);
            ci.cancel();
        }
    }
}
