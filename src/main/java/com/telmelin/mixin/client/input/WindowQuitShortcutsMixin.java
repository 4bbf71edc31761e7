/*
 * Lets QuitShortcuts veto a window close. When class_1041's shouldClose returns true, cancelClose
 * receives the method_4490 value, and if it answers true the result becomes false.
 */
package com.telmelin.mixin.client.input;

import com.telmelin.client.input.QuitShortcuts;

import net.minecraft.class_1041;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1041.class)
public abstract class WindowQuitShortcutsMixin {
	@Inject(method = "shouldClose", at = @At("RETURN"), cancellable = true)
	private void telmelin$ignoreAltF4(CallbackInfoReturnable<Boolean> cir) {
		// A false result passes through untouched, so cancelClose is consulted only when a close
		// is pending.
		if (!cir.getReturnValueZ() || !QuitShortcuts.cancelClose(((class_1041) (Object) this).method_4490())) return;
		cir.setReturnValue(false);
	}
}
