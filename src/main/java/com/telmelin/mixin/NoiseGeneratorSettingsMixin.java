/*
 * Rewrites the surface rule of each noise generator settings object just after it is built. The
 * rule from VBEWorldgen.surfaceRules() and the settings' own rule are joined into one sequence,
 * with the mod's rule first.
 */
package com.telmelin.mixin;

import com.telmelin.worldgen.VBEWorldgen;

import net.minecraft.class_5284;
import net.minecraft.class_6686;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Puts the mod's surface rules ahead of the settings' own surface rules.
 */
@Mixin(class_5284.class)
public abstract class NoiseGeneratorSettingsMixin {
    @Shadow
    @Mutable
    @Final
    private class_6686.class_6708 comp_478;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void telmelin$prependSurfaceRules(CallbackInfo ci) {
        // This runs at the constructor's tail, so comp_478 already holds the settings' own rule.
        // @Mutable is what lets the final field be reassigned here.
        this.comp_478 = class_6686.method_39050(VBEWorldgen.surfaceRules(), this.comp_478);
    }
}
