/*
 * Rewrites the array that the controls or mouse screen passes to addSmall. The
 * VanillaOptionScreens arrangement comes first, then each vanilla option it doesn't already hold,
 * in vanilla order.
 */
package com.telmelin.mixin.client.options;

import com.telmelin.client.config.VanillaOptionScreens;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_4288;
import net.minecraft.class_437;
import net.minecraft.class_458;
import net.minecraft.class_4667;
import net.minecraft.class_7172;

import org.apache.commons.lang3.ArrayUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/** Controls and Mouse: the option rows with the extra options; vanilla options not placed there stay at the end. */
@Mixin({class_458.class, class_4288.class})
public abstract class OptionsListMixin extends class_4667 {
	protected OptionsListMixin(class_437 parent, class_315 options, class_2561 title) {
		super(parent, options, title);
	}

	@ModifyArg(method = "addOptions", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/client/gui/components/OptionsList;addSmall([Lnet/minecraft/client/OptionInstance;)V"))
	private class_7172<?>[] telmelin$options(class_7172<?>[] vanilla) {
		class_315 options = this.field_22787.field_1690;
		// class_458 gets the controls arrangement and the other target gets the mouse one.
		class_7172<?>[] placed = (Object) this instanceof class_458
				? VanillaOptionScreens.controls(options) : VanillaOptionScreens.mouse(options);
		// A list view, used only for the contains test.
		List<class_7172<?>> list = Arrays.asList(placed);
		// Example: placed [A, B] and vanilla [B, C, D] give [A, B, C, D], so B is not listed
		// twice.
		return ArrayUtils.addAll(placed, Arrays.stream(vanilla).filter(o -> !list.contains(o)).toArray(class_7172<?>[]::new));
	}
}
