/*
 * Serves two option screens with one mixin: at the end of addOptions it adds a single extra option
 * row to the screen's list, the accessibility row for class_4189 and the chat row for the other
 * target.
 */
package com.telmelin.mixin.client.options;

import com.telmelin.client.config.VanillaOptionScreens;

import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_404;
import net.minecraft.class_4189;
import net.minecraft.class_437;
import net.minecraft.class_4667;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Accessibility and Chat: one extra option after the vanilla ones. */
@Mixin({class_4189.class, class_404.class})
public abstract class OptionsExtraMixin extends class_4667 {
	protected OptionsExtraMixin(class_437 parent, class_315 options, class_2561 title) {
		super(parent, options, title);
	}

	@Inject(method = "addOptions", at = @At("TAIL"))
	private void telmelin$extra(CallbackInfo info) {
		// The instanceof check is what tells the two targets apart.
		this.field_51824.method_20406((Object) this instanceof class_4189
				? VanillaOptionScreens.accessibilityExtra() : VanillaOptionScreens.chatExtra());
	}
}
