/*
 * At the start of handleKeybinds, this consumes every queued press of ModernKeys.spectatorHotbar.
 * For each press while field_1724's method_7325 holds, it calls method_1983 on field_1705's
 * method_1739 result.
 */
package com.telmelin.mixin.client.input;

import com.telmelin.client.input.ModernKeys;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_3675;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftSpectatorKeyMixin {
	@Shadow public class_746 field_1724;

	@Shadow @Final public class_329 field_1705;

	@Inject(method = "handleKeybinds", at = @At("HEAD"))
	private void telmelin$spectatorHotbar(CallbackInfo ci) {
		// Nothing happens when the mapping was never created, or when it is bound to code 2 of
		// type field_1672.
		if (ModernKeys.spectatorHotbar == null || ((KeyMappingAccessor) ModernKeys.spectatorHotbar).telmelin$key().equals(class_3675.class_307.field_1672.method_1447(2))) return;
		while (ModernKeys.spectatorHotbar.method_1436()) {
			// continue still consumes the press, so presses made while the condition fails are
			// dropped, not kept for later.
			if (field_1724 == null || !field_1724.method_7325()) continue;
			field_1705.method_1739().method_1983();
		}
	}
}
