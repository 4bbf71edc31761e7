/*
 * Runs after the sniffer model's own setupAnim whenever BabyModels.root finds a baby root. It
 * passes SnifferBabyAnimation.BABY_TRANSFORM to class_7187.method_41827 with the model, 0L, 1.0f
 * and a new Vector3f. Because it runs at TAIL, the transform lands on top of whatever pose
 * setupAnim has just set, and this happens on every call.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.animation.baby.SnifferBabyAnimation;
import com.telmelin.client.baby.BabyModels;

import net.minecraft.class_5597;
import net.minecraft.class_7187;
import net.minecraft.class_8153;
import net.minecraft.class_8185;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8185.class)
public abstract class SnifferModelBabyMixin {
    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/animal/sniffer/Sniffer;FFFFF)V", at = @At("TAIL"))
    private void telmelin$babyHead(class_8153 entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                                   float netHeadYaw, float headPitch, CallbackInfo ci) {
        if (BabyModels.root(this) != null) {
            class_7187.method_41827((class_5597) (Object) this, SnifferBabyAnimation.BABY_TRANSFORM, 0L, 1.0f, new Vector3f());
        }
    }
}
