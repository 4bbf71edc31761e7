/*
 * Lets the sheep fur layer draw baby wool. The constructor builds the model from the SHEEP_WOOL
 * layer, with the layer under class_5602.field_27594 as the second source. While
 * BabyModels.rendering() is true, render swaps it into the layer's model field at HEAD, and RETURN
 * restores the adult model. No pose scaling is applied here.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.baby.BabyModels;

import net.minecraft.class_1472;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_5602;
import net.minecraft.class_598;
import net.minecraft.class_601;
import net.minecraft.class_994;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_994.class)
public abstract class SheepFurLayerMixin {
    @Shadow @Final @Mutable
    private class_598<class_1472> field_4891;
    /**
     * telmelin$adult is non-null only during a baby render, and restore keys off that.
     */
    @Unique private class_598<class_1472> telmelin$baby, telmelin$adult;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void telmelin$bake(class_3883<class_1472, class_601<class_1472>> renderer, class_5599 modelSet, CallbackInfo ci) {
        // The model is baked once per layer instance, so each render only swaps a reference.
        telmelin$baby = BabyModels.build(
                modelSet.method_32072(BabyModels.SHEEP_WOOL),
                modelSet.method_32072(class_5602.field_27594),
                class_598::new);
    }

    @Inject(method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/world/entity/animal/Sheep;FFFFFF)V", at = @At("HEAD"))
    private void telmelin$useBaby(class_4587 poseStack, class_4597 buffer, int light, class_1472 sheep, float limbSwing, float limbSwingAmount,
                                  float ageInTicks, float netHeadYaw, float headPitch, float partialTick, CallbackInfo ci) {
        // During an adult render nothing is saved, so the RETURN hook finds null and leaves the
        // field alone.
        if (BabyModels.rendering()) {
            telmelin$adult = field_4891;
            field_4891 = telmelin$baby;
        }
    }

    @Inject(method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/world/entity/animal/Sheep;FFFFFF)V", at = @At("RETURN"))
    private void telmelin$restore(class_4587 poseStack, class_4597 buffer, int light, class_1472 sheep, float limbSwing, float limbSwingAmount,
                                  float ageInTicks, float netHeadYaw, float headPitch, float partialTick, CallbackInfo ci) {
        if (telmelin$adult != null) {
            field_4891 = telmelin$adult;
            // Cleared so that a later adult render cannot write back a stale reference.
            telmelin$adult = null;
        }
    }
}
