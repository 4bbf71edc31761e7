/*
 * At the start of the living-entity renderer's scale step, scales the pose by the SalmonSize scale
 * on all three axes, for any entity that implements SalmonSize.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.entity.SalmonSize;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class LivingEntityRendererSalmonMixin {
    @Inject(
        method = "scale(Lnet/minecraft/world/entity/LivingEntity;Lcom/mojang/blaze3d/vertex/PoseStack;F)V",
        at = @At("HEAD")
    )
    private void telmelin$salmonSize(class_1309 entity, class_4587 pose, float partialTick, CallbackInfo info) {
        if (entity instanceof SalmonSize salmon) {
            float scale = salmon.telmelin$getSize().scale;
            // A scale of exactly 1F skips the call and leaves the pose untouched; for example,
            // 0.5F passes 0.5 for x, y and z.
            if (scale != 1F) {
                pose.method_22905(scale, scale, scale);
            }
        }
    }
}
