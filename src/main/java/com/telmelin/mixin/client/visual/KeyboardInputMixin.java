/*
 * Calls InactivityFpsLimit.onInputReceived at the start of every class_309 keyPress and charTyped.
 * It runs before the original handling and neither changes nor cancels it.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.visual.InactivityFpsLimit;

import net.minecraft.class_309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Avisa a {@code InactivityFpsLimit} de cada entrada de teclado.
 */
@Mixin(class_309.class)
public abstract class KeyboardInputMixin {

    @Inject(method = {"keyPress", "charTyped"}, at = @At("HEAD"))
    private void telmelin$input(final CallbackInfo ci) {
        InactivityFpsLimit.onInputReceived();
    }

}
