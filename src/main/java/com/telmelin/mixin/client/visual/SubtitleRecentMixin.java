/*
 * Overrides getClosest for subtitles holding two or more sounds. Among the sounds that pass
 * method_24802(location, field_47673), it returns the one with the largest time, and on equal
 * times the one nearer to the location. With zero or one sound, the original method runs.
 */
package com.telmelin.mixin.client.visual;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.client.gui.components.SubtitleOverlay$Subtitle")
public abstract class SubtitleRecentMixin {
    @Shadow @Final private float field_47673;
    @Shadow @Final private List<Object> field_51913;

    @Inject(
        method = "getClosest",
        at = @At("HEAD"),
        cancellable = true
    )
    private void telmelin$mostRecent(class_243 location, CallbackInfoReturnable<Object> cir) {
        if (this.field_51913.size() <= 1) {
            return;
        }
        // If no sound passes the method_24802 filter, the result is null.
        cir.setReturnValue(
            this.field_51913.stream()
                .filter(sound -> ((SoundPlayedAtAccessor) sound).telmelin$location().method_24802(location, this.field_47673))
                .max(
                    Comparator
                        .comparingLong((Object sound) -> ((SoundPlayedAtAccessor) sound).telmelin$time())
                        .thenComparingDouble(sound -> -((SoundPlayedAtAccessor) sound).telmelin$location().method_1022(location))
                )
                .orElse(null)
        );
    }
}
