/*
 * Overlays the NowPlaying display on the pause screen after the screen has drawn everything else,
 * whenever musicToast is any value other than 0.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.visual.NowPlaying;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public abstract class PauseScreenMusicMixin extends class_437 {

    /**
     * Needed only so the mixin can extend class_437, which gives the hook access to the inherited
     * field_22793.
     */
    protected PauseScreenMusicMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void telmelin$nowPlaying(class_332 graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (VBEClientConfig.get().musicToast != 0) {
            NowPlaying.render(graphics, this.field_22793); // font
        }
    }
}
