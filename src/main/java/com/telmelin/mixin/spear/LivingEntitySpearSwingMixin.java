/*
 * Overrides the swing duration a living entity reports while the stack read from its hand holds a
 * SpearItem, so the swing length comes from that spear's stats; for any other item the injection
 * does nothing and the normal method body runs.
 */
package com.telmelin.mixin.spear;

import com.telmelin.item.SpearItem;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Spears use their own swing length: 20 * attackDuration ticks, at least 1.
 */
@Mixin(class_1309.class)
public abstract class LivingEntitySpearSwingMixin {

    @Inject(method = "getCurrentSwingDuration", at = @At("HEAD"), cancellable = true)
    private void telmelin$spearSwing(CallbackInfoReturnable<Integer> cir) {
        class_1309 self = (class_1309) (Object) this;
        class_1799 mainHand = self.method_6047();
        if (mainHand.method_7909() instanceof SpearItem spear) {
            // Seconds become ticks at 20 per second and the cast truncates: attackDuration 0.75
            // gives 15, while 0.02 gives 0.4, which truncates to 0 and is raised to 1.
            cir.setReturnValue(Math.max(1, (int) (spear.stats().attackDuration() * 20.0f)));
        }
    }
}
