/*
 * Lets the drowned outer layer draw a baby model. The constructor builds it from the DROWNED_OUTER
 * layer, with the layer under class_5602.field_27557 as the second source. While
 * BabyModels.rendering() is true, render swaps it into the layer's model field at HEAD, and RETURN
 * puts the adult model back. Unlike the cat collar, no pose scaling is applied.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.baby.BabyModels;

import net.minecraft.class_1551;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_5602;
import net.minecraft.class_564;
import net.minecraft.class_980;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_980.class)
public abstract class DrownedOuterLayerMixin<T extends class_1551> {
    @Shadow @Final @Mutable
    private class_564<T> field_4855;
    /**
     * telmelin$baby is built once per layer instance. telmelin$adult holds the displaced model
     * only while a baby render is in progress, and is null otherwise.
     */
    @Unique private class_564<T> telmelin$baby, telmelin$adult;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void telmelin$bake(class_3883<T, class_564<T>> renderer, class_5599 modelSet, CallbackInfo ci) {
        // The model is baked once, when the layer is built, so later render calls only swap a
        // reference.
        telmelin$baby = BabyModels.build(
                modelSet.method_32072(BabyModels.DROWNED_OUTER),
                modelSet.method_32072(class_5602.field_27557),
                class_564::new);
    }

    @Inject(method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/world/entity/monster/Drowned;FFFFFF)V", at = @At("HEAD"))
    private void telmelin$useBaby(class_4587 poseStack, class_4597 buffer, int light, T drowned, float limbSwing, float limbSwingAmount,
                                  float ageInTicks, float netHeadYaw, float headPitch, float partialTick, CallbackInfo ci) {
        // Outside baby rendering the field is untouched and telmelin$adult stays null, so restore
        // does nothing.
        if (BabyModels.rendering()) {
            telmelin$adult = field_4855;
            field_4855 = telmelin$baby;
        }
    }

    @Inject(method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/world/entity/monster/Drowned;FFFFFF)V", at = @At("RETURN"))
    private void telmelin$restore(class_4587 poseStack, class_4597 buffer, int light, T drowned, float limbSwing, float limbSwingAmount,
                                  float ageInTicks, float netHeadYaw, float headPitch, float partialTick, CallbackInfo ci) {
        if (telmelin$adult != null) {
            field_4855 = telmelin$adult;
            // Reset to null so that the next adult render, which skips the swap, does not write a
            // stale model back.
            telmelin$adult = null;
        }
    }
}
