/*
 * Extends the result of tryGetPlayer. When the original finds no player and the entity is a
 * class_1531, it falls back to the player behind that entity's last recorded damage source, read
 * through ArmorStandBreaker from ArmorStandLastHitMixin.
 */
package com.telmelin.mixin.tweaks;

import com.telmelin.tweaks.ArmorStandBreaker;

import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_3222;
import net.minecraft.class_7133;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Si el shrieker lo activa un armor stand, la activación se atribuye al jugador
 * que lo golpeó por última vez.
 */
@Mixin(class_7133.class)
public abstract class ArmorStandShriekerMixin {

    /**
     * Injected at RETURN and cancellable, so the original return value can be inspected and
     * replaced; a non-null original result is always kept.
     */
    @Inject(method = "tryGetPlayer", at = @At("RETURN"), cancellable = true)
    private static void telmelin$armorStandBreaker(@Nullable class_1297 entity,
                                                   CallbackInfoReturnable<class_3222> cir) {
        // The ArmorStandBreaker cast works only because ArmorStandLastHitMixin is applied to the
        // same class. The null check runs before the second call, and a method_5529 result that is
        // null or not a class_3222 leaves the return value null.
        if (cir.getReturnValue() == null
                && entity instanceof class_1531 stand
                && ((ArmorStandBreaker) stand).telmelin$lastHit() != null
                && ((ArmorStandBreaker) stand).telmelin$lastHit().method_5529() instanceof class_3222 player) {
            cir.setReturnValue(player);
        }
    }
}
