/*
 * Makes getRenderType on class_5786 return class_3999.field_17828 from its head whenever
 * opaqueGlowAndTripwire is on, skipping the original body; otherwise the original render type is
 * used.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_3999;
import net.minecraft.class_5786;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5786.class)
public abstract class GlowParticleOpaqueMixin {
    @Inject(method = "getRenderType", at = @At("HEAD"), cancellable = true)
    private void vanillaBackportExtras$opaque(CallbackInfoReturnable<class_3999> cir) {
        if (VBEClientConfig.get().opaqueGlowAndTripwire)
            cir.setReturnValue(class_3999.field_17828);
    }
}
