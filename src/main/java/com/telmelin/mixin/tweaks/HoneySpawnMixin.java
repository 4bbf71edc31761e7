/*
 * Hooks the start of isValidSpawn on block states and answers false whenever the state's block is
 * a class_4622, before any of the original spawn checks run.
 */
package com.telmelin.mixin.tweaks;

import net.minecraft.class_1299;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_4622;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Ningún mob puede aparecer sobre un bloque de miel.
 */
@Mixin(class_4970.class_4971.class)
public abstract class HoneySpawnMixin {

    /**
     * Cancellable at HEAD, so setting a value skips the original method; for any other block
     * nothing is set and the original check decides.
     */
    @Inject(method = "isValidSpawn", at = @At("HEAD"), cancellable = true)
    private void telmelin$noSpawnOnHoney(class_1922 level, class_2338 pos, class_1299<?> type,
                                         CallbackInfoReturnable<Boolean> cir) {
        // The type argument is never read, so the rule holds for every entity type.
        if (((class_4970.class_4971) (Object) this).method_26204() instanceof class_4622) {
            cir.setReturnValue(false);
        }
    }
}
