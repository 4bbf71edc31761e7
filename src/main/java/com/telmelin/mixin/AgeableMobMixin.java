/*
 * Adds an age lock to ageable mobs. The lock is a synced boolean, exposed through AgeLockable and
 * written to and read from save data under "AgeLocked". Growth counts as frozen when the lock is
 * set or when the undead-horse case applies. A frozen baby has its ageUp call cancelled, and any
 * age gained during aiStep is undone. The HEAD hook of aiStep records the age and the TAIL hook
 * compares against it, so the two must run in that order within the same tick.
 */
package com.telmelin.mixin;

import com.telmelin.config.VBEConfig;
import com.telmelin.entity.AgeLockable;

import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1506;
import net.minecraft.class_1507;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1296.class)
public abstract class AgeableMobMixin extends class_1314 implements AgeLockable {

    /**
     * Synced key made for class_1296 with a boolean serializer. It starts at false through
     * defineSynchedData below.
     */
    @Unique
    private static final class_2940<Boolean> TELMELIN_AGE_LOCKED =
            class_2945.method_12791(class_1296.class, class_2943.field_13323);

    /**
     * Countdown read and written only through the AgeLockable accessors, and advanced by
     * AgeLockable.tickParticles.
     */
    @Unique
    private int telmelin$ageLockParticleTimer;

    /**
     * Valid only from the HEAD to the TAIL of a single aiStep call. Outside that span it holds the
     * previous tick's value.
     */
    @Unique
    private int telmelin$ageBeforeTick;

    protected AgeableMobMixin(class_1299<? extends class_1314> type, class_1937 level) {
        super(type, level);
    }

    @Shadow public abstract int method_5618();

    @Shadow public abstract void method_5614(int age);

    @Shadow public abstract boolean method_6109();

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void telmelin$defineAgeLocked(class_2945.class_9222 builder, CallbackInfo ci) {
        builder.method_56912(TELMELIN_AGE_LOCKED, false);
    }

    @Override
    public boolean telmelin$isAgeLocked() {
        // Reads the synced value, so this matches on both sides once the data has synced.
        return this.field_6011.method_12789(TELMELIN_AGE_LOCKED);
    }

    // Age also pauses for skeleton horses and zombie horses while undeadHorsesDontPanic is on.
    @Unique
    private boolean telmelin$growthFrozen() {
        class_1296 self = (class_1296) (Object) this;
        return telmelin$isAgeLocked()
                || (VBEConfig.get().undeadHorsesDontPanic
                && (self instanceof class_1506 || self instanceof class_1507));
    }

    @Override
    public void telmelin$setAgeLocked(boolean locked) {
        this.field_6011.method_12778(TELMELIN_AGE_LOCKED, locked);
    }

    @Override
    public void telmelin$resetToBabyAge() {
        // Age of a newly born baby.
        this.method_5614(class_1296.field_29969);
    }

    @Override
    public boolean telmelin$isBaby() {
        return this.method_6109();
    }

    @Override
    public int telmelin$getAgeLockParticleTimer() {
        return this.telmelin$ageLockParticleTimer;
    }

    @Override
    public void telmelin$setAgeLockParticleTimer(int ticks) {
        this.telmelin$ageLockParticleTimer = ticks;
    }

    /** Remember the age before the tick so a locked entity can be held where it stood. */
    @Inject(method = "aiStep", at = @At("HEAD"))
    private void telmelin$rememberAge(CallbackInfo ci) {
        this.telmelin$ageBeforeTick = this.method_5618();
    }

    /**
     * Holds a growth-frozen baby at its age by undoing any growth made during the tick,
     * then ticks the age-lock particles.
     */
    @Inject(method = "aiStep", at = @At("TAIL"))
    private void telmelin$holdAge(CallbackInfo ci) {
        // Skips levels with field_9236 set. It acts only on babies, where the prior age is
        // negative, and only when the age went up. For example, an age of -24000 that ticks to
        // -23999 is set back to -24000. An age that fell, or an adult, is left alone.
        if (!this.method_37908().field_9236 && telmelin$growthFrozen()
                && this.telmelin$ageBeforeTick < 0 && this.method_5618() > this.telmelin$ageBeforeTick) {
            method_5614(this.telmelin$ageBeforeTick);
        }
        // Runs on every tick whether or not the age was restored.
        AgeLockable.tickParticles(this);
    }

    /** No ageing up of a baby while its growth is frozen. */
    @Inject(method = "ageUp(IZ)V", at = @At("HEAD"), cancellable = true)
    private void telmelin$noAgeUpWhenLocked(int seconds, boolean forced, CallbackInfo ci) {
        // Adults are not blocked, so a frozen adult can still run ageUp.
        if (telmelin$growthFrozen() && this.method_6109()) {
            // Cancels the whole call, including when forced is true.
            ci.cancel();
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void telmelin$saveAgeLocked(class_2487 tag, CallbackInfo ci) {
        // The key must match the one read in the load hook.
        tag.method_10556("AgeLocked", telmelin$isAgeLocked());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void telmelin$loadAgeLocked(class_2487 tag, CallbackInfo ci) {
        // Applied after vanilla has read its data, so the lock is set through the synced key and
        // reaches clients.
        telmelin$setAgeLocked(tag.method_10577("AgeLocked"));
    }
}
