/*
 * Reshapes the random pause the music manager waits between tracks according to the musicFrequency
 * setting. After each track starts, it hands the current music instance to NowPlaying.
 */
package com.telmelin.mixin.client.visual;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.visual.NowPlaying;

import net.minecraft.class_1113;
import net.minecraft.class_1142;
import net.minecraft.class_5195;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1142.class)
public abstract class MusicManagerMixin {

    @Shadow @Nullable private class_1113 field_5574; // currentMusic

    /**
     * Wraps only the second Mth.nextInt call inside tick (ordinal = 1); the first call is left
     * alone.
     */
    @WrapOperation(
            method = "tick",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/util/Mth;nextInt(Lnet/minecraft/util/RandomSource;II)I", ordinal = 1)
    )
    private int telmelin$musicFrequency(class_5819 random, int min, int max, Operation<Integer> original) {
        // Setting 2 skips the random call entirely. Setting 1 clamps both bounds, so 6000..24000
        // becomes 6000..12000. Any other value keeps the vanilla range.
        int frequency = VBEClientConfig.get().musicFrequency;
        if (frequency == 2) return 100; // "constant": a short fixed delay between tracks
        if (frequency == 1) {
            int cap = 12000; // capped: at most ten minutes between tracks
            return original.call(random, Math.min(min, cap), Math.min(max, cap));
        }
        return original.call(random, min, max);
    }

    @Inject(method = "startPlaying", at = @At("TAIL"))
    private void telmelin$nowPlaying(class_5195 music, CallbackInfo ci) {
        // Runs at TAIL, so field_5574 is read after startPlaying has finished with it. The field
        // is @Nullable, so NowPlaying may receive null.
        NowPlaying.setCurrent(this.field_5574);
    }
}
