/*
 * Passes every keyPress call of class_309 to QuitShortcuts.keyPressed with its key, action and
 * modifiers before the original body runs. Nothing is cancelled, so the original handling still
 * follows.
 */
package com.telmelin.mixin.client.input;

import com.telmelin.client.input.QuitShortcuts;

import net.minecraft.class_309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public abstract class QuitShortcutsMixin {
	@Inject(method = "keyPress", at = @At("HEAD"))
	private void telmelin$altF4(long window, int key, int scanCode, int action, int modifiers, CallbackInfo ci) {
		QuitShortcuts.keyPressed(key, action, modifiers);
	}
}
