/*
 * Hands fox posing over to BabyAnimations.fox whenever BabyModels.root finds a baby root for this
 * model. In that case prepareMobModel is skipped but its partial tick is stored in a field, and
 * setupAnim passes that value on. The two calls must arrive in that order for the value to be
 * current.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.baby.BabyAnimations;
import com.telmelin.client.baby.BabyModels;

import net.minecraft.class_4019;
import net.minecraft.class_4041;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4041.class)
public abstract class FoxModelBabyMixin {
    /**
     * Holds the partial tick from the latest skipped prepareMobModel. It stays 0 until the first
     * such call.
     */
    @Unique private float telmelin$partialTick;

    @Inject(method = "prepareMobModel(Lnet/minecraft/world/entity/animal/Fox;FFF)V", at = @At("HEAD"), cancellable = true)
    private void telmelin$babyPrepare(class_4019 fox, float limbSwing, float limbSwingAmount, float partialTick, CallbackInfo ci) {
        if (BabyModels.root(this) != null) {
            telmelin$partialTick = partialTick;
            // The original prepare step is cancelled so it does not pose the adult parts before
            // the baby animation runs.
            ci.cancel();
        }
    }

    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/animal/Fox;FFFFF)V", at = @At("HEAD"), cancellable = true)
    private void telmelin$babyAnim(class_4019 fox, float limbSwing, float limbSwingAmount, float ageInTicks,
                                   float netHeadYaw, float headPitch, CallbackInfo ci) {
        class_630 root = BabyModels.root(this);
        if (root != null) {
            BabyAnimations.fox(root, fox, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, telmelin$partialTick);
            ci.cancel();
        }
    }
}
