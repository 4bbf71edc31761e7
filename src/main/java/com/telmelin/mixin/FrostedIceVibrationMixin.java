/*
 * Emits a game event at the block's position from frosted ice that has melted a stage but not
 * disappeared, while previewBrittleIce is on.
 */
package com.telmelin.mixin;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2360;
import net.minecraft.class_2680;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Emits a game event whenever frosted ice melts a stage without disappearing. */
@Mixin(class_2360.class)
public abstract class FrostedIceVibrationMixin {
    @Inject(method = "slightlyMelt", at = @At("RETURN"))
    private void telmelin$vibration(class_2680 state, class_1937 level, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // A false return marks a melt that left the block in place. A true return emits nothing.
        if (!cir.getReturnValueZ() && VBEConfig.get().previewBrittleIce) {
            // Sends class_5712.field_28733 at pos, with an event context built from the pre-melt
            // state.
            level.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43287(state));
        }
    }
}
