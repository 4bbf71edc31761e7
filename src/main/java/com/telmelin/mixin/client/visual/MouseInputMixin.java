/*
 * Reports each mouse press, move and scroll to InactivityFpsLimit.onInputReceived, whatever the
 * config.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.visual.InactivityFpsLimit;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MouseInputMixin {
    @Inject(
        method = {
            "onPress(JIII)V",
            "onMove(JDD)V",
            "onScroll(JDD)V"
        },
        at = @At("HEAD")
    )
    private void telmelin$input(CallbackInfo info) {
        // The hook sits at HEAD, so the report happens even when the original handler returns
        // early.
        InactivityFpsLimit.onInputReceived();
    }
}
