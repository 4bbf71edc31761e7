/*
 * Keeps unsent chat text across openings of the screen in one static draft. On removal the text
 * box contents are saved unless the last key was enter or keypad enter, the text is blank, or
 * escape was pressed with saveChatDraftsOnEscape off. On the first init the draft replaces an
 * empty initial text, or a lone slash when the draft is a command; a restored draft stays marked
 * until edited.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_408;
import net.minecraft.class_437;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_408.class)
public abstract class ChatScreenDraftMixin extends class_437 {
	@Unique
	@Nullable
	private static String vanillaBackportExtras$draft;
	/**
	 * Holds the code of the key whose keyPressed is in progress, reset to -1 on return, so a
	 * removed call made during that keyPressed sees which key closed the screen.
	 */
	@Unique
	private int vanillaBackportExtras$key = -1;
	@Unique
	private boolean vanillaBackportExtras$isDraft, vanillaBackportExtras$initialized;
	@Shadow
	private String field_18973;
	@Shadow
	protected class_342 field_2382;

	protected ChatScreenDraftMixin(class_2561 component) {
		super(component);
	}

	@Inject(method = "init", at = @At("HEAD"))
	private void vanillaBackportExtras$restoreDraft(CallbackInfo ci) {
		// init can run more than once per screen; the flag keeps later runs from restoring again.
		if (vanillaBackportExtras$initialized) return;
		vanillaBackportExtras$initialized = true;
		if (vanillaBackportExtras$draft != null
				&& VBEClientConfig.get().chatDrafts
				&& (field_18973.isEmpty()
				|| (field_18973.equals("/") && vanillaBackportExtras$draft.startsWith("/")))) {
			field_18973 = vanillaBackportExtras$draft;
			vanillaBackportExtras$isDraft = true;
		}
	}

	@Inject(method = "onEdited", at = @At("TAIL"))
	private void vanillaBackportExtras$edited(String value, CallbackInfo ci) {
		// An edit whose value still equals field_18973, the restored text, keeps the mark; any
		// other change clears it.
		if (field_2382 == null || value.equals(field_18973)) return;
		vanillaBackportExtras$isDraft = false;
	}

	@Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
	private void vanillaBackportExtras$keyHead(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> cir) {
		// 259 = backspace: clears a restored draft in one press
		if (vanillaBackportExtras$isDraft && keyCode == 259) {
			field_2382.method_1852("");
			vanillaBackportExtras$isDraft = false;
			// Setting the return value at the head ends keyPressed here, so the backspace is not
			// passed on.
			cir.setReturnValue(true);
		} else vanillaBackportExtras$key = keyCode;
	}

	@Inject(method = "keyPressed", at = @At("RETURN"))
	private void vanillaBackportExtras$keyReturn(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> cir) {
		vanillaBackportExtras$key = -1;
	}

	@Inject(method = "removed", at = @At("TAIL"))
	private void vanillaBackportExtras$saveDraft(CallbackInfo ci) {
		if (!VBEClientConfig.get().chatDrafts || field_2382 == null) return;

		String contents = field_2382.method_1882();
		// 257 = enter, 335 = keypad enter, 256 = escape
		boolean send = vanillaBackportExtras$key == 257 || vanillaBackportExtras$key == 335;
		boolean escape = vanillaBackportExtras$key == 256;
		if (send || StringUtils.isBlank(contents) || (escape && !VBEClientConfig.get().saveChatDraftsOnEscape))
			vanillaBackportExtras$draft = null;
		else vanillaBackportExtras$draft = contents;
	}
}
