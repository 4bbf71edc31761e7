/*
 * Patches shader source during compileShaderInternal by rewriting the third String local at the
 * point where it is stored.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.visual.VanillaShaderPatches;

import java.io.InputStream;

import net.minecraft.class_281;
import net.minecraft.class_5913;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_281.class)
public abstract class ProgramMixin {
    @ModifyVariable(
        method = "compileShaderInternal",
        at = @At("STORE"),
        ordinal = 2
    )
    private static String telmelin$patchSource(
        String source,
        class_281.class_282 type,
        String name,
        InputStream shaderData,
        String sourceName,
        class_5913 preprocessor
    ) {
        // Only sources of type field_1531 go through VanillaShaderPatches.patchFragment with the
        // shader name; every other type keeps its source unchanged.
        return type == class_281.class_282.field_1531 ? VanillaShaderPatches.patchFragment(name, source) : source;
    }
}
