/*
 * Replaces the first int constant 10 in renderSnowAndRain with VBEClientConfig weatherRadius. The
 * value is read each time that constant is reached, and later 10s in the method keep their value.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Preview: radio de lluvia/nieve configurable (sustituye el primer 10 por weatherRadius).
 */
@Mixin(class_761.class)
public abstract class LevelRendererMixin {

    @ModifyConstant(method = "renderSnowAndRain", constant = @Constant(intValue = 10, ordinal = 0))
    private int telmelin$weatherRadius(final int ten) {
        return VBEClientConfig.get().weatherRadius;
    }

}
