/*
 * After a selection list renders, requests a contextual cursor. While field_22750 is set it
 * requests RESIZE_NS. Otherwise it requests POINTING_HAND when method_25331 is positive and the
 * mouse is in the 6-pixel-wide column starting at method_25329, within the list's vertical bounds.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.visual.ContextualCursor;

import net.minecraft.class_332;
import net.minecraft.class_350;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_350.class)
public abstract class SelectionListCursorMixin {
    @Shadow private boolean field_22750;

    @Shadow protected abstract int method_25329();
    @Shadow public abstract int method_25331();

    @Inject(
        method = "renderWidget",
        at = @At("TAIL")
    )
    private void telmelin$scrollbarCursor(
        class_332 graphics,
        int mouseX,
        int mouseY,
        float partialTick,
        CallbackInfo info
    ) {
        class_350<?> list = (class_350<?>) (Object) this;
        if (this.field_22750) {
            // Returning here skips the hover test, so each render makes at most one request.
            ContextualCursor.request(ContextualCursor.RESIZE_NS);
            return;
        }
        int x = this.method_25329();
        // For example, with method_25329 at 300, mouseX values 300 to 305 qualify and 306 does
        // not; the top bound is inclusive and the bottom bound exclusive.
        if (this.method_25331() > 0
            && mouseX >= x
            && mouseX < x + 6
            && mouseY >= list.method_46427()
            && mouseY < list.method_55443()) {
            ContextualCursor.request(ContextualCursor.POINTING_HAND);
        }
    }
}
