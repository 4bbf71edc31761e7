/*
 * Replaces the first integer constant 7 in class_746's aiStep with VBEClientConfig's sprintWindow.
 * The config is read each time that code runs.
 */
package com.telmelin.mixin.client.input;

import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_746.class)
public abstract class SprintWindowMixin {
	@ModifyConstant(method = "aiStep", constant = @Constant(intValue = 7, ordinal = 0))
	private int telmelin$sprintWindow(int original) {
		return VBEClientConfig.get().sprintWindow;
	}
}
