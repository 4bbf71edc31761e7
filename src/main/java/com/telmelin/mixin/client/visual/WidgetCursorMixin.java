/*
 * After a widget renders, requests a cursor based on its type, but only when field_22764 and
 * method_49606 are both true. For class_342 the editable flag from EditBoxAccessor decides between
 * IBEAM and NOT_ALLOWED, and for class_7529 field_22763 decides the same. For class_357 an
 * inactive widget gets NOT_ALLOWED, a dragged one RESIZE_EW and any other POINTING_HAND. For
 * class_4264, field_22763 goes to requestClickable. Widgets of none of these types request
 * nothing.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.visual.ContextualCursor;

import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4264;
import net.minecraft.class_7529;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_339.class)
public abstract class WidgetCursorMixin {
    @Inject(
        method = "render",
        at = @At("TAIL")
    )
    private void telmelin$cursor(class_332 graphics, int mouseX, int mouseY, float partialTick, CallbackInfo info) {
        class_339 widget = (class_339) (Object) this;
        if (!widget.field_22764 || !widget.method_49606()) {
            return;
        }
        if (widget instanceof class_342 editBox) {
            ContextualCursor.request(((EditBoxAccessor) editBox).telmelin$isEditable() ? ContextualCursor.IBEAM : ContextualCursor.NOT_ALLOWED);
        } else if (widget instanceof class_7529) {
            ContextualCursor.request(widget.field_22763 ? ContextualCursor.IBEAM : ContextualCursor.NOT_ALLOWED);
        } else if (widget instanceof class_357) {
            // SliderCursorMixin makes every class_357 implement SliderDragging, so this cast holds
            // for any slider.
            ContextualCursor.request(!widget.field_22763
                ? ContextualCursor.NOT_ALLOWED
                : ((ContextualCursor.SliderDragging) widget).telmelin$dragging() ? ContextualCursor.RESIZE_EW : ContextualCursor.POINTING_HAND);
        } else if (widget instanceof class_4264) {
            ContextualCursor.requestClickable(widget.field_22763);
        }
    }
}
