/*
 * Tracks for each slider whether a drag is in progress and exposes that flag through
 * ContextualCursor.SliderDragging. The widget cursor hook then reads it to choose between
 * RESIZE_EW and POINTING_HAND.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.visual.ContextualCursor;

import net.minecraft.class_357;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_357.class)
public abstract class SliderCursorMixin implements ContextualCursor.SliderDragging {
    @Unique private boolean telmelin$dragging;

    @Inject(
        method = "onClick",
        at = @At("HEAD")
    )
    private void telmelin$startDrag(double mouseX, double mouseY, CallbackInfo info) {
        // Copies field_22763 instead of setting true, so a click on a slider with that flag
        // cleared never starts a drag.
        this.telmelin$dragging = ((class_357) (Object) this).field_22763;
    }

    @Inject(
        method = "onRelease",
        at = @At("HEAD")
    )
    private void telmelin$stopDrag(double mouseX, double mouseY, CallbackInfo info) {
        // Any release ends the drag, whatever the mouse position.
        this.telmelin$dragging = false;
    }

    @Override
    public boolean telmelin$dragging() {
        return this.telmelin$dragging;
    }
}
