/*
 * Lets the cat collar layer draw a baby collar. The constructor builds one baby model from the
 * CAT_COLLAR layer, with the layer under class_5602.field_27687 as the second source. While
 * BabyModels.rendering() is true, each render call swaps that model into the layer's model field
 * at HEAD and scales the pose. RETURN puts the adult model back and undoes the pose change, so the
 * two hooks must always run as a pair.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.baby.BabyModels;
import com.telmelin.client.model.baby.BabyLayers;

import net.minecraft.class_1451;
import net.minecraft.class_3680;
import net.minecraft.class_3684;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_5602;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3684.class)
public abstract class CatCollarLayerMixin {
    @Shadow @Final @Mutable
    private class_3680<class_1451> field_16261;
    /**
     * telmelin$adult is non-null only between a swapping HEAD and its matching RETURN; restore
     * uses that as the signal to undo both the swap and the pose push.
     */
    @Unique private class_3680<class_1451> telmelin$baby, telmelin$adult;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void telmelin$bake(class_3883<class_1451, class_3680<class_1451>> renderer, class_5599 modelSet, CallbackInfo ci) {
        telmelin$baby = BabyModels.build(
                modelSet.method_32072(BabyModels.CAT_COLLAR),
                modelSet.method_32072(class_5602.field_27687),
                class_3680::new);
    }

    @Inject(method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/world/entity/animal/Cat;FFFFFF)V", at = @At("HEAD"))
    private void telmelin$useBaby(class_4587 poseStack, class_4597 buffer, int light, class_1451 cat, float limbSwing, float limbSwingAmount,
                                  float ageInTicks, float netHeadYaw, float headPitch, float partialTick, CallbackInfo ci) {
        if (BabyModels.rendering()) {
            telmelin$adult = field_16261;
            field_16261 = telmelin$baby;
            // The pose pushed here is popped in restore. With a scale of 0.5, for example, the
            // collar is drawn at half size about the current pose origin.
            float scale = BabyLayers.Cat.COLLAR_TRANSFORMER.scale();
            poseStack.method_22903();
            poseStack.method_22905(scale, scale, scale);
        }
    }

    @Inject(method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/world/entity/animal/Cat;FFFFFF)V", at = @At("RETURN"))
    private void telmelin$restore(class_4587 poseStack, class_4597 buffer, int light, class_1451 cat, float limbSwing, float limbSwingAmount,
                                  float ageInTicks, float netHeadYaw, float headPitch, float partialTick, CallbackInfo ci) {
        if (telmelin$adult != null) {
            field_16261 = telmelin$adult;
            // Clearing the saved model keeps a later non-baby render from restoring or popping a
            // second time.
            telmelin$adult = null;
            poseStack.method_22909();
        }
    }
}
