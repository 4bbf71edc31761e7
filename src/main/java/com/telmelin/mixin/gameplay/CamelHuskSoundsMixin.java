/*
 * Reroutes camel sound lookups per instance. Each handler intercepts every read of one SoundEvents
 * camel field in any method of class_7689, since method = "*" matches them all. It returns the
 * matching VBESounds entry only when the running instance is a CamelHusk; any other class_7689
 * gets the vanilla sound back.
 */
package com.telmelin.mixin.gameplay;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.telmelin.entity.CamelHusk;
import com.telmelin.registry.VBESounds;

import net.minecraft.class_3414;
import net.minecraft.class_7689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Swaps four camel sounds for the CamelHusk ones when the camel is a CamelHusk.
 */
@Mixin(class_7689.class)
public abstract class CamelHuskSoundsMixin {

    /**
     * The cast to Object is needed for the instanceof check to compile, because the mixin class is
     * unrelated to CamelHusk. At runtime, this is the class_7689 instance.
     */
    @ModifyExpressionValue(
            method = "*",
            at = @At(value = "FIELD", target = "Lnet/minecraft/sounds/SoundEvents;CAMEL_DASH:Lnet/minecraft/sounds/SoundEvent;")
    )
    private class_3414 telmelin$dash(class_3414 sound) {
        return (Object) this instanceof CamelHusk ? VBESounds.CAMEL_HUSK_DASH : sound;
    }

    @ModifyExpressionValue(
            method = "*",
            at = @At(value = "FIELD", target = "Lnet/minecraft/sounds/SoundEvents;CAMEL_DASH_READY:Lnet/minecraft/sounds/SoundEvent;")
    )
    private class_3414 telmelin$dashReady(class_3414 sound) {
        return (Object) this instanceof CamelHusk ? VBESounds.CAMEL_HUSK_DASH_READY : sound;
    }

    @ModifyExpressionValue(
            method = "*",
            at = @At(value = "FIELD", target = "Lnet/minecraft/sounds/SoundEvents;CAMEL_SIT:Lnet/minecraft/sounds/SoundEvent;")
    )
    private class_3414 telmelin$sit(class_3414 sound) {
        return (Object) this instanceof CamelHusk ? VBESounds.CAMEL_HUSK_SIT : sound;
    }

    @ModifyExpressionValue(
            method = "*",
            at = @At(value = "FIELD", target = "Lnet/minecraft/sounds/SoundEvents;CAMEL_STAND:Lnet/minecraft/sounds/SoundEvent;")
    )
    private class_3414 telmelin$stand(class_3414 sound) {
        return (Object) this instanceof CamelHusk ? VBESounds.CAMEL_HUSK_STAND : sound;
    }
}
