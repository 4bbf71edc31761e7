/*
 * Takes over the debug overlay's rendering with DebugHud whenever DebugState.usesEntries() is
 * true, and otherwise leaves the original render alone. After the overlay's clearChunkCache
 * finishes, DebugHud.clearChunkCache runs as well, so both caches are cleared on the same call.
 */
package com.telmelin.mixin.client.debug;

import com.telmelin.client.debug.DebugHud;
import com.telmelin.client.debug.DebugState;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_340;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_340.class)
public abstract class DebugScreenOverlayMixin {
	@Shadow @Final private class_310 field_2079;

	@Inject(method = "render", at = @At("HEAD"), cancellable = true)
	private void telmelin$entries(class_332 graphics, CallbackInfo ci) {
		// Returning before cancel lets the original render run unchanged.
		if (!DebugState.usesEntries()) return;
		// method_15396 and method_15407 bracket the DebugHud call under the name "debug" on the
		// object from method_16011, and must stay paired.
		field_2079.method_16011().method_15396("debug");
		DebugHud.render(graphics, field_2079, true, (DebugScreenOverlayAccessor) this);
		field_2079.method_16011().method_15407();
		// Cancelling at HEAD skips the whole original body, so only DebugHud draws.
		ci.cancel();
	}

	@Inject(method = "clearChunkCache", at = @At("TAIL"))
	private void telmelin$clearChunkCache(CallbackInfo ci) {
		DebugHud.clearChunkCache();
	}
}
