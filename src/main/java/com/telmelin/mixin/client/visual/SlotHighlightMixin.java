/*
 * Replaces the container screen's slot highlight with two sprites when newSlotHighlight is on. The
 * BACK sprite is drawn at the start of renderSlot for the hovered slot. The FRONT sprite is drawn
 * later, just before renderLabels. The HEAD of render stores the mouse position for the hover
 * test. The wrapped highlight calls only record their coordinates instead of drawing, and the hook
 * before renderLabels draws FRONT there and clears the record. Two wrappers cover the
 * four-argument and five-argument highlight signatures; require = 0 lets either target be absent.
 */
package com.telmelin.mixin.client.visual;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_1735;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class SlotHighlightMixin {
    @Unique private static final class_2960 BACK = VanillaBackportExtras.modId("container/slot_highlight_back");
    @Unique private static final class_2960 FRONT = VanillaBackportExtras.modId("container/slot_highlight_front");
    /**
     * renderSlot receives no mouse coordinates, so its hover test reads the position stored by the
     * render hook.
     */
    @Unique private int telmelin$mouseX;
    @Unique private int telmelin$mouseY;
    /**
     * Integer.MIN_VALUE marks that no FRONT sprite is waiting to be drawn.
     */
    @Unique private int telmelin$frontX = Integer.MIN_VALUE;
    @Unique private int telmelin$frontY;

    @Shadow protected abstract boolean method_2387(class_1735 slot, double mouseX, double mouseY);

    @Inject(
        method = "render",
        at = @At("HEAD")
    )
    private void telmelin$mouse(class_332 graphics, int mouseX, int mouseY, float partialTick, CallbackInfo info) {
        this.telmelin$mouseX = mouseX;
        this.telmelin$mouseY = mouseY;
    }

    @Inject(
        method = "renderSlot",
        at = @At("HEAD")
    )
    private void telmelin$highlightBack(class_332 graphics, class_1735 slot, CallbackInfo info) {
        // Draws only when the option is on, slot.method_51306() is true and method_2387 accepts
        // the stored mouse position for this slot.
        if (VBEClientConfig.get().newSlotHighlight
            && slot.method_51306()
            && this.method_2387(slot, this.telmelin$mouseX, this.telmelin$mouseY)) {
            // The 24 by 24 sprite starts 4 pixels left of and above the slot position; for
            // example, a slot at (8, 18) gets a sprite covering (4, 14) to (28, 38).
            graphics.method_52706(BACK, slot.field_7873 - 4, slot.field_7872 - 4, 24, 24);
        }
    }

    @WrapOperation(
        method = "render",
        require = 0,
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;renderSlotHighlight(Lnet/minecraft/client/gui/GuiGraphics;III)V")
    )
    private void telmelin$highlightFront(class_332 graphics, int x, int y, int blitOffset, Operation<Void> original) {
        // With the option on, the original highlight is not drawn and only its position is kept
        // for telmelin$drawFront; with it off, the original call runs.
        if (VBEClientConfig.get().newSlotHighlight) {
            this.telmelin$frontX = x;
            this.telmelin$frontY = y;
        } else {
            original.call(graphics, x, y, blitOffset);
        }
    }

    @WrapOperation(
        method = "renderSlotHighlight(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/world/inventory/Slot;IIF)V",
        require = 0,
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;renderSlotHighlight(Lnet/minecraft/client/gui/GuiGraphics;IIII)V")
    )
    private void telmelin$highlightFrontNeoForge(class_332 graphics, int x, int y, int blitOffset, int color, Operation<Void> original) {
        // Same handling for the signature that also takes a color, which goes unused when the
        // option is on.
        if (VBEClientConfig.get().newSlotHighlight) {
            this.telmelin$frontX = x;
            this.telmelin$frontY = y;
        } else {
            original.call(graphics, x, y, blitOffset, color);
        }
    }

    @Inject(
        method = "render",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;renderLabels(Lnet/minecraft/client/gui/GuiGraphics;II)V")
    )
    private void telmelin$drawFront(class_332 graphics, int mouseX, int mouseY, float partialTick, CallbackInfo info) {
        // Resetting to Integer.MIN_VALUE after drawing stops a position from one frame being drawn
        // again in a later frame that records none.
        if (this.telmelin$frontX != Integer.MIN_VALUE) {
            // Uses the same 4-pixel offset and 24 by 24 size as BACK, so the two sprites line up.
            graphics.method_52706(FRONT, this.telmelin$frontX - 4, this.telmelin$frontY - 4, 24, 24);
            this.telmelin$frontX = Integer.MIN_VALUE;
        }
    }
}
