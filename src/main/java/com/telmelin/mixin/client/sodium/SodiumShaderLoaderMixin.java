/*
 * Every shader source that Sodium's loader returns is replaced by the result of
 * SodiumShaderPatches.patch, which receives the shader's identifier and the original text.
 */
package com.telmelin.mixin.client.sodium;

import com.telmelin.client.visual.SodiumShaderPatches;

import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Parchea el texto de los shaders de Sodium al cargarlo (RGSS del terreno). */
@Pseudo
@Mixin(targets = "net.caffeinemc.mods.sodium.client.gl.shader.ShaderLoader", remap = false)
public abstract class SodiumShaderLoaderMixin {
    /**
     * cancellable is required for setReturnValue; because it runs at RETURN, the original text has
     * already been loaded.
     */
    @Inject(method = "getShaderSource", at = @At("RETURN"), cancellable = true)
    private static void telmelin$patch(class_2960 name, CallbackInfoReturnable<String> cir) {
        cir.setReturnValue(SodiumShaderPatches.patch(name, cir.getReturnValue()));
    }
}
