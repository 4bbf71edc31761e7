/*
 * When a mob finishes its spawn set-up, passes the mob and the level's random source to
 * AdultSoundVariants.pick, which chooses its adult sound variant.
 */
package com.telmelin.mixin;

import com.telmelin.registry.AdultSoundVariants;

import net.minecraft.class_1266;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Al aparecer, el animal elige su variante de sonido de adulto. */
@Mixin(class_1308.class)
public abstract class MobSoundVariantMixin {
    /**
     * TAIL runs the pick after the vanilla spawn set-up has finished; the returned spawn data is
     * left untouched.
     */
    @Inject(method = "finalizeSpawn", at = @At("TAIL"))
    private void telmelin$pickSoundVariant(class_5425 level, class_1266 difficulty, class_3730 spawnType, class_1315 data, CallbackInfoReturnable<class_1315> cir) {
        AdultSoundVariants.pick((class_1308) (Object) this, level.method_8409());
    }
}
