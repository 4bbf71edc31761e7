/*
 * Replaces whole-model drawing for three model classes. When BabyModels.root returns a part for
 * this model, only that part is rendered, with the caller's pose, buffer, light, overlay and
 * color. With a null root the original renderToBuffer runs unchanged.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.baby.BabyModels;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4592;
import net.minecraft.class_578;
import net.minecraft.class_596;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({class_4592.class, class_578.class, class_596.class})
public abstract class BabyRootRenderMixin {
    @Inject(method = "renderToBuffer", at = @At("HEAD"), cancellable = true)
    private void telmelin$renderBabyRoot(class_4587 poseStack, class_4588 buffer, int light, int overlay, int color, CallbackInfo ci) {
        class_630 root = BabyModels.root(this);
        if (root != null) {
            root.method_22699(poseStack, buffer, light, overlay, color);
            // Cancelling stops the original body from also drawing the adult parts over the baby
            // root.
            ci.cancel();
        }
    }
}
