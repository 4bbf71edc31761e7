/*
 * Raises the far depth from getDepthFar to at least 1.5 times CloudRange.blocks(); example: 256
 * blocks gives 384.
 */
package com.telmelin.mixin.client.visual;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.telmelin.client.visual.CloudRange;

import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_757.class)
public abstract class GameRendererDepthMixin {
    @ModifyReturnValue(method = "getDepthFar", at = @At("RETURN"))
    private float vanillaBackportExtras$cloudDepth(float original) {
        return Math.max(original, CloudRange.blocks() * 1.5f);
    }
}
