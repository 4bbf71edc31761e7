/*
 * Hooks the layer-model copy render helper at two points: just before the copied model's
 * prepareMobModel call it runs BabyModels.beforeAnim, and just after setupAnim it runs
 * BabyModels.afterAnim.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.baby.BabyModels;

import net.minecraft.class_3887;
import net.minecraft.class_583;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_3887.class)
public abstract class FeatureRendererBabyMixin {
    // A layer's baby model (wool, collar, outer layer) is posed like the body: adult pose, animation, then the baby offsets
    @ModifyVariable(method = "coloredCutoutModelCopyLayerRender", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/EntityModel;prepareMobModel(Lnet/minecraft/world/entity/Entity;FFF)V"), argsOnly = true, ordinal = 1)
    private static class_583<?> telmelin$adultPose(class_583<?> model) {
        // ordinal 1 picks the second model-typed argument, which is the model being posed; it is
        // returned unchanged.
        BabyModels.beforeAnim(model);
        return model;
    }

    /**
     * Shifted after setupAnim so the offsets are applied to the finished animation instead of
     * being overwritten by it.
     */
    @ModifyVariable(method = "coloredCutoutModelCopyLayerRender", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/EntityModel;setupAnim(Lnet/minecraft/world/entity/Entity;FFFFF)V", shift = At.Shift.AFTER), argsOnly = true, ordinal = 1)
    private static class_583<?> telmelin$babyOffsets(class_583<?> model) {
        BabyModels.afterAnim(model);
        return model;
    }
}
