/*
 * Keeps field_6278 from changing during despawn checks while persistentMobsIdle is on. The HEAD
 * hook of checkDespawn saves the value, and the TAIL hook may restore it. It is restored only when
 * the mob is not removed, method_5947() or method_17326() holds, and either no player is found or
 * the nearest one is at least method_27920() of the mob's category away.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MobPersistenceMixin extends class_1309 {

    /**
     * Holds field_6278 as it was at the start of the current checkDespawn call. It is only
     * meaningful between the two hooks.
     */
    @Unique
    private int telmelin$noActionTimeBefore;

    protected MobPersistenceMixin(class_1299<? extends class_1309> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Shadow
    public abstract boolean method_5947();

    @Shadow
    public abstract boolean method_17326();

    @Inject(method = "checkDespawn", at = @At("HEAD"))
    private void telmelin$rememberInactivity(CallbackInfo ci) {
        this.telmelin$noActionTimeBefore = this.field_6278;
    }

    @Inject(method = "checkDespawn", at = @At("TAIL"))
    private void telmelin$keepInactivity(CallbackInfo ci) {
        if (!VBEConfig.get().persistentMobsIdle || this.method_31481() || !this.method_5947() && !this.method_17326()) return;
        var player = this.method_37908().method_18460(this, -1.0);
        int tooFar = this.method_5864().method_5891().method_27920();
        // The distance is compared with tooFar squared. For example, 128 gives 16384.
        if (player == null || player.method_5858(this) >= tooFar * tooFar) {
            this.field_6278 = this.telmelin$noActionTimeBefore;
        }
    }
}
