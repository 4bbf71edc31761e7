/*
 * Rewrites a kitten's collar after breeding. getBreedOffspring is hooked at return, and the kitten
 * gets DyeMixing.mix of both parents' method_16096 values.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.gameplay.DyeMixing;

import net.minecraft.class_1296;
import net.minecraft.class_1451;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 混合项圈颜色: getBreedOffspring 返回后, 若配置开启、另一方也是猫、
 * 幼猫非空且本猫已驯服, 则把双方项圈的混合色写给幼猫.
 */
@Mixin(class_1451.class)
public abstract class CatCollarMixin {

    /**
     * The full descriptor picks the overload that takes ServerLevel and AgeableMob and returns
     * Cat.
     */
    @Inject(method = "getBreedOffspring(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/AgeableMob;)Lnet/minecraft/world/entity/animal/Cat;", at = @At("RETURN"))
    private void telmelin$mixCollars(class_3218 level, class_1296 otherParent, CallbackInfoReturnable<class_1451> cir) {
        class_1451 self = (class_1451) (Object) this;
        if (!VBEConfig.get().blendedCollars) return;
        // The pattern binding yields the other parent as a cat. A partner that is not a cat leaves
        // the offspring unchanged.
        if (!(otherParent instanceof class_1451 other)) return;
        // Only this parent's method_6181 is checked, not the partner's. A null offspring is left
        // alone.
        if (cir.getReturnValue() == null || !self.method_6181()) return;
        ((CatCollarAccessor) cir.getReturnValue()).telmelin$setCollar(DyeMixing.mix(level, self.method_16096(), other.method_16096()));
    }
}
