/*
 * After an option's set method has passed the new value to its change consumer, reports the option
 * to ModernOptions.onOptionChanged so the preset logic can react.
 */
package com.telmelin.mixin.client.options;

import com.telmelin.client.config.ModernOptions;

import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** A vanilla option whose value changed may leave the graphics preset. */
@Mixin(class_7172.class)
public abstract class OptionInstanceMixin {
	/**
	 * Shifted after the consumer so the option's own listener has already run.
	 */
	@Inject(method = "set", at = @At(value = "INVOKE", target = "Ljava/util/function/Consumer;accept(Ljava/lang/Object;)V", shift = At.Shift.AFTER))
	private void telmelin$changed(Object value, CallbackInfo info) {
		ModernOptions.onOptionChanged((class_7172<?>) (Object) this);
	}
}
