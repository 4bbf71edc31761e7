/*
 * Takes over the video screen's addOptions: at its head, VanillaOptionScreens.video fills the
 * screen's list from the client options, and then the vanilla body is cancelled.
 */
package com.telmelin.mixin.client.options;

import com.telmelin.client.config.VanillaOptionScreens;

import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_446;
import net.minecraft.class_4667;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Video: the extra options placed among the vanilla ones. */
@Mixin(class_446.class)
public abstract class VideoOptionsMixin extends class_4667 {
	protected VideoOptionsMixin(class_437 parent, class_315 options, class_2561 title) {
		super(parent, options, title);
	}

	@Inject(method = "addOptions", at = @At("HEAD"), cancellable = true)
	private void telmelin$video(CallbackInfo info) {
		// field_51824 is the same list that the vanilla body would fill.
		VanillaOptionScreens.video(this.field_51824, this.field_22787.field_1690);
		// Without the cancel, vanilla would also add its own rows to the same list.
		info.cancel();
	}
}
