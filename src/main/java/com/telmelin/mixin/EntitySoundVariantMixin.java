package com.telmelin.mixin;

import com.telmelin.config.Update;
import com.telmelin.registry.AdultSoundVariants;
import com.telmelin.registry.BabySounds;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3414;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Cada sonido que la entidad reproduce: el de cría si es cría (update de crías), si no el de su variante de adulto. */
@Mixin(class_1297.class)
public abstract class EntitySoundVariantMixin {
    /**
     * Replaces the sound argument before playSound runs. A baby never gets an adult variant: with
     * the babies update off it keeps the original sound.
     */
    @ModifyVariable(method = "playSound(Lnet/minecraft/sounds/SoundEvent;FF)V", at = @At("HEAD"), argsOnly = true)
    private class_3414 telmelin$soundVariant(class_3414 sound) {
        if ((Object) this instanceof class_1309 living && living.method_6109()) {
            return Update.BABIES.enabled() ? BabySounds.forBaby(sound) : sound;
        }
        return AdultSoundVariants.forAdult((class_1297) (Object) this, sound);
    }
}
