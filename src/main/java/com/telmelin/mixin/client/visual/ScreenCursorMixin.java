/*
 * Brackets each renderWithTooltip pass of a screen: ContextualCursor.begin at the start and
 * ContextualCursor.apply at the end. Cursor requests made by widget hooks during that pass
 * therefore fall between the two calls. When the screen is removed, ContextualCursor.reset runs.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.visual.ContextualCursor;

import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_437.class)
public abstract class ScreenCursorMixin {
    @Inject(
        method = "renderWithTooltip",
        at = @At("HEAD")
    )
    private void telmelin$beginCursor(class_332 graphics, int mouseX, int mouseY, float partialTick, CallbackInfo info) {
        ContextualCursor.begin();
    }

    @Inject(
        method = "renderWithTooltip",
        at = @At("TAIL")
    )
    private void telmelin$applyCursor(class_332 graphics, int mouseX, int mouseY, float partialTick, CallbackInfo info) {
        // At TAIL, this runs after the widget render hooks that call ContextualCursor.request
        // during the same pass.
        ContextualCursor.apply();
    }

    @Inject(
        method = "removed",
        at = @At("TAIL")
    )
    private void telmelin$resetCursor(CallbackInfo info) {
        ContextualCursor.reset();
    }
}
