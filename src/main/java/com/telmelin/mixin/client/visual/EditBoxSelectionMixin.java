/*
 * Adds double-click word selection and drag selection to class_342. onClick is intercepted to time
 * successive clicks, and a second click less than 250 method_658 units after the first selects
 * around the clicked position. positionAt turns a mouse x into a character index, and method_25349
 * reuses it to extend the selection while dragging.
 */
package com.telmelin.mixin.client.visual;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_342.class)
public abstract class EditBoxSelectionMixin extends class_339 {
	@Shadow
	@Final
	private class_327 field_2105;
	@Shadow
	private String field_2092;
	@Shadow
	private int field_2103;
	@Shadow
	private boolean field_2095;
	@Unique
	private long vanillaBackportExtras$lastClick;

	@Shadow
	public abstract void method_1883(int position, boolean shiftHeld);

	@Shadow
	public abstract int method_1859();

	@Shadow
	private int method_1864(int numWords, int pos, boolean skipConsecutiveSpaces) {
		throw new AssertionError();
	}

	@Unique
	private int vanillaBackportExtras$positionAt(double mouseX) {
		int mouse = class_3532.method_15357(mouseX) - method_46426() - (field_2095 ? 4 : 0);
		String string = field_2105.method_27523(field_2092.substring(field_2103), method_1859());
		// Clamping to method_1859 keeps a click beyond the visible text at its end; field_2103 is
		// where the visible substring starts, so adding it gives an index into field_2092.
		return field_2105.method_27523(string, Math.min(mouse, method_1859())).length() + field_2103;
	}

	@Inject(method = "onClick", at = @At("HEAD"), cancellable = true)
	private void vanillaBackportExtras$doubleClick(double mouseX, double mouseY, CallbackInfo ci) {
		long currentTime = class_156.method_658();
		boolean doubleClick = currentTime - vanillaBackportExtras$lastClick < 250L;
		// Resetting to 0 after a double click means a third quick click starts a new pair instead
		// of counting as another double click.
		vanillaBackportExtras$lastClick = doubleClick ? 0 : currentTime;

		if (doubleClick) {
			// select the word under the cursor
			int position = vanillaBackportExtras$positionAt(mouseX);
			// Order matters: the first call places the cursor without shift, the second extends
			// with shift held, from one method_1864 bound to the other.
			this.method_1883(this.method_1864(-1, position, true), false);
			this.method_1883(this.method_1864(1, position, true), true);
			ci.cancel();
		}
	}

	private EditBoxSelectionMixin(int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	/**
	 * Each drag event moves the cursor to the character under the mouse with shift held, extending
	 * the current selection.
	 */
	protected void method_25349(double mouseX, double mouseY, double dragX, double dragY) {
		this.method_1883(vanillaBackportExtras$positionAt(mouseX), true);
	}
}
