/*
 * When farBeaconBeams is on, lifts getViewDistance's return value to at least method_38521 times
 * 16; otherwise the original value is kept.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_310;
import net.minecraft.class_822;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_822.class)
public abstract class BeaconRendererMixin {
    @Inject(method = "getViewDistance", at = @At("RETURN"), cancellable = true)
    private void vanillaBackportExtras$farBeams(CallbackInfoReturnable<Integer> cir) {
        if (VBEClientConfig.get().farBeaconBeams) {
            int renderDistance = class_310.method_1551().field_1690.method_38521() * 16;
            // Example: 12 times 16 gives 192, which replaces an original of 64 but leaves an
            // original of 256 as it is.
            cir.setReturnValue(Math.max(renderDistance, cir.getReturnValue()));
        }
    }
}
