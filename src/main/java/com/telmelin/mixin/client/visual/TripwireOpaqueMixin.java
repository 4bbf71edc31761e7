/*
 * While opaqueGlowAndTripwire is on, cancels the chunk render type lookup for block states of
 * class_2246.field_10589 and returns class_1921.method_23581() instead. Every other state, and
 * every state while the option is off, keeps the original result.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2680;
import net.minecraft.class_4696;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4696.class)
public abstract class TripwireOpaqueMixin {
    @Inject(
        method = "getChunkRenderType",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void telmelin$opaqueTripwire(class_2680 state, CallbackInfoReturnable<class_1921> cir) {
        // The block check comes first, so the config is read only for that block.
        if (state.method_27852(class_2246.field_10589) && VBEClientConfig.get().opaqueGlowAndTripwire) {
            cir.setReturnValue(class_1921.method_23581());
        }
    }
}
