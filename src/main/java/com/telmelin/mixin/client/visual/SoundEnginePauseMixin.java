/*
 * Replaces the sound engine's pause when musicWhilePaused is set. The original is cancelled at
 * HEAD. Instead, each entry in field_18950 whose sound's method_4774() differs from
 * class_3419.field_15253 is paused through its channel.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;

import java.util.Map;

import net.minecraft.class_1113;
import net.minecraft.class_1140;
import net.minecraft.class_3419;
import net.minecraft.class_4224;
import net.minecraft.class_4235;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1140.class)
public abstract class SoundEnginePauseMixin {

    @Shadow private boolean field_5563; // loaded
    @Shadow @Final private Map<class_1113, class_4235.class_4236> field_18950; // instanceToChannel

    // When enabled, pausing stops every sound except music, so music keeps playing.
    @Inject(method = "pause", at = @At("HEAD"), cancellable = true)
    private void telmelin$keepMusic(CallbackInfo ci) {
        // With the setting off, this returns before cancelling, so the vanilla pause runs as
        // usual.
        if (!VBEClientConfig.get().musicWhilePaused) return;
        ci.cancel();
        // When field_5563 is false nothing is paused, yet the original pause is still skipped.
        if (this.field_5563) {
            this.field_18950.forEach((sound, channel) -> {
                if (sound.method_4774() != class_3419.field_15253) {
                    channel.method_19735(class_4224::method_19653); // pause on the sound thread
                }
            });
        }
    }
}
