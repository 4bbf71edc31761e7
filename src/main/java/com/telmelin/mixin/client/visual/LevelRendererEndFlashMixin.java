/*
 * Draws the EndFlashes effect each time the end sky is rendered. It hooks the tail of
 * renderEndSky, so the flashes land over the sky already drawn, using the same pose stack the sky
 * used.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.visual.EndFlashes;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public abstract class LevelRendererEndFlashMixin {

    // The partial tick is taken from the client's delta tracker
    @Inject(method = "renderEndSky", at = @At("TAIL"))
    private void telmelin$endFlash(class_4587 poseStack, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        EndFlashes.render(poseStack, mc.method_60646().method_60637(false));
    }
}
