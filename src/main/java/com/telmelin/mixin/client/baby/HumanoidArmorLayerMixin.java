/*
 * Gives the humanoid armor layer baby inner and outer models and poses them to match the wearer.
 * The constructor builds both, using the piglin layer for both when the renderer is a class_4842.
 * While BabyModels.rendering() is true, render swaps them in at HEAD, and RETURN restores the
 * adult pair. setPartVisibility then copies part placement from the parent model and shows only
 * the parts the slot needs. Trims are skipped during baby rendering.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.baby.BabyModels;

import net.minecraft.class_1092;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4842;
import net.minecraft.class_5599;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_970;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_970.class)
public abstract class HumanoidArmorLayerMixin<T extends class_1309, M extends class_572<T>, A extends class_572<T>> {
    @Shadow @Final @Mutable
    private A field_4830;
    @Shadow @Final @Mutable
    private A field_4831;
    /**
     * The two adult fields are set and cleared together, only around a baby render.
     */
    @Unique private A telmelin$babyInner, telmelin$babyOuter, telmelin$adultInner, telmelin$adultOuter;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void telmelin$bake(class_3883<T, M> renderer, A inner, A outer, class_1092 modelManager, CallbackInfo ci) {
        // The constructor receives a class_1092 rather than a class_5599, so the model set is
        // fetched from the client instance.
        class_5599 models = class_310.method_1551().method_31974();
        boolean piglin = (Object) renderer instanceof class_4842;
        // No second source is passed, unlike the fur, collar and drowned layers, and the built
        // model is cast to the layer's type parameter A.
        telmelin$babyInner = (A) BabyModels.build(
                models.method_32072(piglin ? BabyModels.PIGLIN_ARMOR : BabyModels.ARMOR_INNER),
                null, class_572::new);
        telmelin$babyOuter = (A) BabyModels.build(
                models.method_32072(piglin ? BabyModels.PIGLIN_ARMOR : BabyModels.ARMOR_OUTER),
                null, class_572::new);
    }

    @Inject(method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/world/entity/LivingEntity;FFFFFF)V",
            at = @At("HEAD"))
    private void telmelin$useBaby(class_4587 poseStack, class_4597 buffer, int light, T entity, float limbSwing, float limbSwingAmount,
                                  float ageInTicks, float netHeadYaw, float headPitch, float partialTick, CallbackInfo ci) {
        // When no inner baby model exists, the swap is skipped and the adult pair keeps rendering.
        if (BabyModels.rendering() && telmelin$babyInner != null) {
            telmelin$adultInner = field_4830;
            telmelin$adultOuter = field_4831;
            field_4830 = telmelin$babyInner;
            field_4831 = telmelin$babyOuter;
        }
    }

    @Inject(method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/world/entity/LivingEntity;FFFFFF)V",
            at = @At("RETURN"))
    private void telmelin$restore(class_4587 poseStack, class_4597 buffer, int light, T entity, float limbSwing, float limbSwingAmount,
                                  float ageInTicks, float netHeadYaw, float headPitch, float partialTick, CallbackInfo ci) {
        // Only the inner field is checked, because both adults are saved together at HEAD.
        if (telmelin$adultInner != null) {
            field_4830 = telmelin$adultInner;
            field_4831 = telmelin$adultOuter;
            telmelin$adultInner = null;
            telmelin$adultOuter = null;
        }
    }

    @Inject(method = "setPartVisibility", at = @At("TAIL"))
    private void telmelin$babySlot(A model, class_1304 slot, CallbackInfo ci) {
        // Runs after the original visibility pass. Models without a baby root, and calls made
        // outside baby rendering, keep the original result.
        class_630 root = BabyModels.root(model);
        if (root == null || !BabyModels.rendering()) return;
        // Align the armor parts with the posed parts of the wearer's model
        class_572<?> parent = ((class_970<?, ?, ?>) (Object) this).method_17165();
        BabyModels.moveCopiedPart(parent.field_3398, model.field_3398);
        BabyModels.moveCopiedPart(parent.field_3391, model.field_3391);
        BabyModels.moveCopiedPart(parent.field_3401, model.field_3401);
        BabyModels.moveCopiedPart(parent.field_27433, model.field_27433);
        BabyModels.moveCopiedPart(parent.field_3392, model.field_3392);
        BabyModels.moveCopiedPart(parent.field_3397, model.field_3397);
        // These child lookups go by name, so the baby armor layers must define "waist" under the
        // root and the two foot parts under field_3392 and field_3397.
        class_630 waist = root.method_32086("waist");
        class_630 rightFoot = model.field_3392.method_32086("right_foot");
        class_630 leftFoot = model.field_3397.method_32086("left_foot");
        // Visibility is reset first, so the slot rules below start from hidden parts.
        model.method_2805(false);
        // The waist shows only for field_6172 and the feet only for field_6166. The field_38456
        // flag on both leg parts is set for field_6166 and cleared for every other slot.
        waist.field_3665 = slot == class_1304.field_6172;
        rightFoot.field_3665 = leftFoot.field_3665 = slot == class_1304.field_6166;
        model.field_3392.field_38456 = model.field_3397.field_38456 = slot == class_1304.field_6166;
        // field_6169 shows field_3398; field_6174 shows field_3391, field_3401 and field_27433;
        // field_6172 and field_6166 show both leg parts. Any other slot shows nothing beyond what
        // the lines above set.
        switch (slot) {
            case field_6169 -> model.field_3398.field_3665 = true;
            case field_6174 -> model.field_3391.field_3665 = model.field_3401.field_3665 = model.field_27433.field_3665 = true;
            case field_6172, field_6166 -> model.field_3392.field_3665 = model.field_3397.field_3665 = true;
            default -> {
            }
        }
    }

    @Inject(method = "renderTrim", at = @At("HEAD"), cancellable = true)
    private void telmelin$noBabyTrims(CallbackInfo ci) {
        // Every trim call is cancelled during baby rendering, so baby armor is drawn without
        // trims.
        if (BabyModels.rendering()) {
            ci.cancel();
        }
    }
}
