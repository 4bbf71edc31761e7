/*
 * Replaces the breeze shooting range check with a plain distance test while breezeNoMinRange is
 * on.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_1309;
import net.minecraft.class_8949;
import net.minecraft.class_8953;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_8953.class)
public abstract class BreezeShootMixin {

    /**
     * 选项开启时取消射击的最小距离：目标在 16 格内即算在射程内。
     */
    @Inject(method = "isTargetWithinRange", at = @At("HEAD"), cancellable = true)
    private static void telmelin$noMinimum(class_8949 breeze, class_1309 target, CallbackInfoReturnable<Boolean> cir) {
        // With the option off, nothing is set and the original check runs.
        if (VBEConfig.get().breezeNoMinRange) {
            // Squared distance is compared with 16 squared: at 10 blocks, 100 < 256 is in range;
            // at 20 blocks, 400 is out. The original check is skipped entirely.
            cir.setReturnValue(breeze.method_19538().method_1025(target.method_19538()) < 16.0 * 16.0);
        }
    }
}
