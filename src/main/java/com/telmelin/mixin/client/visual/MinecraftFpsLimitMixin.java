/*
 * Passes the vanilla frame-rate limit, together with the client, through InactivityFpsLimit.apply
 * and returns that result instead.
 */
package com.telmelin.mixin.client.visual;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.telmelin.client.visual.InactivityFpsLimit;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Aplica {@code InactivityFpsLimit} al límite de FPS de cada frame.
 */
@Mixin(class_310.class)
public abstract class MinecraftFpsLimitMixin {
    /**
     * ModifyReturnValue wraps every return of the getter, so the limit is adjusted whichever
     * return statement produced it.
     */
    @ModifyReturnValue(method = "getFramerateLimit", at = @At("RETURN"))
    private int telmelin$inactivityLimit(int limit) {
        return InactivityFpsLimit.apply((class_310) (Object) this, limit);
    }
}
