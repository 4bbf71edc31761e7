/*
 * Gives an option slider telmelin$resync, which converts its option's current value into the
 * slider position through the slider's value set and then refreshes its text.
 */
package com.telmelin.mixin.client.options;

import com.telmelin.client.config.ModernOptions;

import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/** The slider of an option re-reads the option's value (after a preset changed it). */
@Mixin(targets = "net.minecraft.client.OptionInstance$OptionInstanceSliderButton")
public abstract class OptionSliderMixin<N> extends class_357 implements ModernOptions.Resyncable {
	@Shadow @Final private class_7172<N> field_37872;
	@Shadow @Final private class_7172.class_7176<N> field_37873;

	protected OptionSliderMixin(int x, int y, int width, int height, class_2561 text, double value) {
		super(x, y, width, height, text, value);
	}

	@Override
	public void telmelin$resync() {
		// A plain field write, so nothing is applied back to the option.
		this.field_22753 = this.field_37873.method_41765(this.field_37872.method_41753());
		// Rebuilds the shown text from the new position.
		this.method_25346();
	}
}
