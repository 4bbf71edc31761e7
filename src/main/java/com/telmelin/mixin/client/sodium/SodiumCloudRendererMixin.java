/*
 * Raises the static CloudRange.renderingSodiumClouds flag at the head of Sodium's cloud render
 * method and lowers it at its return, so code reading the flag can tell it is running inside that
 * call. @Pseudo lets this mixin load without Sodium.
 */
package com.telmelin.mixin.client.sodium;

import com.telmelin.client.visual.CloudRange;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Marca cuándo Sodium dibuja las nubes, para que su niebla siga la distancia de nubes (FogRendererMixin). */
@Pseudo
@Mixin(targets = "net.caffeinemc.mods.sodium.client.render.immediate.CloudRenderer", remap = false)
public abstract class SodiumCloudRendererMixin {
    @Inject(method = "render", at = @At("HEAD"))
    private void telmelin$begin(CallbackInfo ci) {
        // One static flag is shared by every caller.
        CloudRange.renderingSodiumClouds = true;
    }

    @Inject(method = "render", at = @At("RETURN"))
    private void telmelin$end(CallbackInfo ci) {
        CloudRange.renderingSodiumClouds = false;
    }
}
