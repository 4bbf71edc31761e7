/*
 * Routes fixed key codes in class_309 through ModernKeys, and each hook returns whatever
 * ModernKeys computes from a mapping and the original constant. Priority 500 is below Mixin's
 * default of 1000, so this mixin is applied before default-priority mixins on the same class.
 */
package com.telmelin.mixin.client.input;

import com.telmelin.client.input.ModernKeys;

import net.minecraft.class_309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = class_309.class, priority = 500)
public abstract class KeyboardHandlerKeysMixin {
	/**
	 * Replaces the key parameter on entry, so the rest of the handleDebugKeys body compares
	 * against the translated code.
	 */
	@ModifyVariable(method = "handleDebugKeys", at = @At("HEAD"), argsOnly = true)
	private int telmelin$debugKey(int key) {
		return ModernKeys.translateDebugKey(key);
	}

	// 292 occurs twice in keyPress: first as the held modifier, then as the overlay key
	@ModifyConstant(method = "keyPress", constant = @Constant(intValue = 292, ordinal = 0))
	private int telmelin$debugModifier(int original) {
		return ModernKeys.heldKeyOf(ModernKeys.debugModifier, original);
	}

	@ModifyConstant(method = "keyPress", constant = @Constant(intValue = 292, ordinal = 1))
	private int telmelin$debugOverlay(int original) {
		return ModernKeys.keyOf(ModernKeys.debugOverlay, original);
	}

	/**
	 * heldKeyOf serves the modifier and this key, while keyOf serves the rest. Constants 67, 290
	 * and 293 have no ordinal, so every occurrence of each in keyPress is replaced.
	 */
	@ModifyConstant(method = "keyPress", constant = @Constant(intValue = 67))
	private int telmelin$debugCrash(int original) {
		return ModernKeys.heldKeyOf(ModernKeys.debugCrash, original);
	}

	@ModifyConstant(method = "keyPress", constant = @Constant(intValue = 290))
	private int telmelin$toggleGui(int original) {
		return ModernKeys.keyOf(ModernKeys.toggleGui, original);
	}

	@ModifyConstant(method = "keyPress", constant = @Constant(intValue = 293))
	private int telmelin$spectatorShaderEffects(int original) {
		return ModernKeys.keyOf(ModernKeys.toggleSpectatorShaderEffects, original);
	}
}
