/*
 * Adds a per-instance memory of the most recent damage source to the mixed-in class and exposes it
 * through the ArmorStandBreaker interface, so ArmorStandShriekerMixin can read it later.
 */
package com.telmelin.mixin.tweaks;

import com.telmelin.tweaks.ArmorStandBreaker;

import net.minecraft.class_1282;
import net.minecraft.class_1531;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Recuerda el último daño recibido, para atribuir al jugador la activación del shrieker
 * (ArmorStandShriekerMixin).
 */
@Mixin(class_1531.class)
public abstract class ArmorStandLastHitMixin implements ArmorStandBreaker {

    /**
     * Null until the first hurt call; each later call overwrites it, so only the newest source is
     * kept, and nothing here ever resets it.
     */
    @Unique
    @Nullable
    private class_1282 telmelin$lastHit;

    @Override
    @Nullable
    public class_1282 telmelin$lastHit() {
        return telmelin$lastHit;
    }

    /**
     * Runs at HEAD and never cancels, so the source is recorded before the original hurt logic
     * decides what to do with the hit.
     */
    @Inject(method = "hurt", at = @At("HEAD"))
    private void telmelin$rememberHit(class_1282 source, float amount,
                                      CallbackInfoReturnable<Boolean> cir) {
        telmelin$lastHit = source;
    }
}
