/*
 * Passes the animation definitions that the armadillo model's setupAnim hands to animateWalk and
 * animate through BabyAnimations.swap, so another definition can play in place of the adult one.
 * Only the definition argument changes: index 0 for animateWalk and index 1 for animate. The
 * timing values are left as they are.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.baby.BabyAnimations;

import net.minecraft.class_7184;
import net.minecraft.class_9082;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_9082.class)
public abstract class ArmadilloModelBabyMixin {
    @ModifyArg(method = "setupAnim(Lnet/minecraft/world/entity/animal/armadillo/Armadillo;FFFFF)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/ArmadilloModel;animateWalk(Lnet/minecraft/client/animation/AnimationDefinition;FFFF)V"), index = 0)
    private class_7184 telmelin$babyWalk(class_7184 adult) {
        return BabyAnimations.swap(this, adult);
    }

    /**
     * The At has no ordinal, so this hook applies to every animate call inside setupAnim, not only
     * the first.
     */
    @ModifyArg(method = "setupAnim(Lnet/minecraft/world/entity/animal/armadillo/Armadillo;FFFFF)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/ArmadilloModel;animate(Lnet/minecraft/world/entity/AnimationState;Lnet/minecraft/client/animation/AnimationDefinition;FF)V"), index = 1)
    private class_7184 telmelin$baby(class_7184 adult) {
        return BabyAnimations.swap(this, adult);
    }
}
