/*
 * At the end of each aiStep call on class_746, calls method_5728(false) when the
 * glideOrSneakStopsSprint option is on and the guard below lets it through.
 */
package com.telmelin.mixin.client.gameplay;

import com.mojang.authlib.GameProfile;
import com.telmelin.config.VBEConfig;

import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public abstract class LocalPlayerSprintMixin extends class_742 {
	public LocalPlayerSprintMixin(class_638 level, GameProfile profile) {
		super(level, profile);
	}

	@Inject(method = "aiStep", at = @At("TAIL"))
	private void telmelin$stopSprinting(CallbackInfo ci) {
		// The call happens only if method_5624 holds, method_5681 and method_5869 do not, and
		// either method_6128 holds or method_5715 holds with both method_31549's field_7479 and
		// method_5765 false.
		if (!VBEConfig.get().glideOrSneakStopsSprint
			|| !method_5624()
			|| method_5681()
			|| method_5869()
			|| !method_6128() && !(method_5715() && !method_31549().field_7479 && !method_5765())) {
			return;
		}
		method_5728(false);
	}
}
