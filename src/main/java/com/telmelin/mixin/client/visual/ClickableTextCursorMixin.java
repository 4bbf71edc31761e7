/*
 * Requests the hand cursor from ContextualCursor whenever the hover effect is drawn for a style
 * whose method_10970 is non-null; a null style or null result leaves the cursor alone.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.visual.ContextualCursor;

import net.minecraft.class_2583;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
public abstract class ClickableTextCursorMixin {
	@Inject(method = "renderComponentHoverEffect", at = @At("HEAD"))
	private void vanillaBackportExtras$clickableText(class_327 font, class_2583 style, int mouseX, int mouseY, CallbackInfo ci) {
		if (style == null || style.method_10970() == null) return;
		ContextualCursor.request(GLFW.GLFW_HAND_CURSOR);
	}
}
