/*
 * Rewrites the boolean argument of class_4696.setFancy on entry, before the method uses it. When
 * Sodium is present the caller's value passes through untouched; otherwise
 * ModernOptions.cutoutLeavesValue() replaces it, whatever the caller asked for.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.ModernOptions;
import com.telmelin.client.visual.Renderers;

import net.minecraft.class_4696;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_4696.class)
public abstract class ItemBlockRenderTypesLeavesMixin {

    @ModifyVariable(method = "setFancy", at = @At("HEAD"), argsOnly = true)
    private static boolean telmelin$cutoutLeaves(final boolean fancy) {
        // Con Sodium se deja el valor original; si no, manda ModernOptions.
        return Renderers.sodium() ? fancy : ModernOptions.cutoutLeavesValue();
    }
}
