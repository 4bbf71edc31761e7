package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.visual.LocatorBar;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * This mixin is needed for two reasons:
 * <ol>
 *   <li>To draw the locator bar in place of the vanilla experience bar while it is active.</li>
 *   <li>To hide the experience level indicator.</li>
 * </ol>
 */
@Mixin(class_329.class)
public abstract class GuiLocatorBarMixin {

    /**
     * The same field_2035 instance is passed to both LocatorBar calls and to the partial-tick
     * lookup.
     */
    @Shadow
    @Final
    private class_310 field_2035;

    /**
     * Cancelling at HEAD skips the whole experience bar draw. The locator bar is drawn first, so
     * the bar slot is never left empty.
     */
    @Inject(
            method = "renderExperienceBar",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    private void telmelin$locatorBar(class_332 graphics, int x, CallbackInfo ci) {
        if (VBEClientConfig.get().showLocatorBar && LocatorBar.shouldShow(this.field_2035)) {
            LocatorBar.render(graphics, this.field_2035, x, this.field_2035.method_60646().method_60637(true));
            ci.cancel();
        }
    }

    @Inject(
            method = "renderExperienceLevel",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    private void telmelin$hideLevel(class_332 graphics, class_9779 deltaTracker, CallbackInfo ci) {
        // This must use the same condition as telmelin$locatorBar. Otherwise the level number
        // would be drawn over the locator bar, or hidden while the experience bar shows.
        if (VBEClientConfig.get().showLocatorBar && LocatorBar.shouldShow(this.field_2035)) ci.cancel();
    }
}
