/*
 * Swaps the sound type returned for four ice blocks when previewIceSounds is on, and leaves every
 * other block to vanilla.
 */
package com.telmelin.mixin;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBESounds;

import net.minecraft.class_2246;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives the vanilla ice blocks the mod's own ice sound types while
 * previewIceSounds is enabled.
 */
@Mixin(class_4970.class)
public abstract class BlockBehaviourMixin {

    @Inject(method = "getSoundType", at = @At("HEAD"), cancellable = true)
    private void telmelin$iceSounds(class_2680 state, CallbackInfoReturnable<class_2498> cir) {
        // With the flag off, vanilla's lookup runs unchanged.
        if (!VBEConfig.get().previewIceSounds) return;
        class_4970 self = (class_4970) (Object) this;
        // Matches by block identity, not by tag. Setting the return value at HEAD skips vanilla's
        // lookup. A block that matches none of the four falls through unchanged.
        if (self == class_2246.field_10295) cir.setReturnValue(VBESounds.ICE);
        else if (self == class_2246.field_10225) cir.setReturnValue(VBESounds.PACKED_ICE);
        else if (self == class_2246.field_10384) cir.setReturnValue(VBESounds.BLUE_ICE);
        else if (self == class_2246.field_10110) cir.setReturnValue(VBESounds.FROSTED_ICE);
    }
}
