/*
 * Adds an age lock to tadpoles through the AgeLockable interface. While the lock is on, the setAge
 * calls made from aiStep and ageUp(int) are skipped, so the tadpole neither grows nor is aged up.
 * The lock is saved under AgeLocked and read back on load. AgeLockable.tickParticles runs at the
 * end of each AI step and uses the particle timer kept here.
 */
package com.telmelin.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.telmelin.entity.AgeLockable;

import net.minecraft.class_1299;
import net.minecraft.class_1422;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_7110;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7110.class)
public abstract class TadpoleMixin extends class_1422 implements AgeLockable {
    @Unique
    private boolean telmelin$ageLocked;
    @Unique
    private int telmelin$ageLockParticleTimer;

    protected TadpoleMixin(class_1299<? extends class_1422> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Shadow
    private void method_41394(int age) {
    }

    @Override
    public boolean telmelin$isAgeLocked() {
        return this.telmelin$ageLocked;
    }

    @Override
    public void telmelin$setAgeLocked(boolean locked) {
        this.telmelin$ageLocked = locked;
    }

    @Override
    public void telmelin$resetToBabyAge() {
        // Calls the shadowed setter directly rather than through the wrapped call sites, so a
        // reset to age 0 still applies while the tadpole is locked.
        this.method_41394(0);
    }

    @Override
    public boolean telmelin$isBaby() {
        // Always returns true, so the shared AgeLockable logic treats every tadpole as a baby
        // whatever its age counter says.
        return true;
    }

    @Override
    public int telmelin$getAgeLockParticleTimer() {
        return this.telmelin$ageLockParticleTimer;
    }

    @Override
    public void telmelin$setAgeLockParticleTimer(int ticks) {
        this.telmelin$ageLockParticleTimer = ticks;
    }

    /**
     * Skips the age changes made in {@code aiStep} and {@code ageUp(int)} while the tadpole is
     * age locked.
     */
    @WrapOperation(
            method = {"aiStep", "ageUp(I)V"},
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/animal/frog/Tadpole;setAge(I)V")
    )
    private void telmelin$holdAge(class_7110 tadpole, int age, Operation<Void> original) {
        // When the tadpole is locked the setter is not called at all, so the age stays where it
        // was when the lock was set.
        if (!this.telmelin$isAgeLocked()) {
            original.call(tadpole, age);
        }
    }

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void telmelin$particles(CallbackInfo ci) {
        // Runs every AI step, locked or not; AgeLockable decides what to do with the timer.
        AgeLockable.tickParticles(this);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void telmelin$saveAgeLocked(class_2487 tag, CallbackInfo ci) {
        tag.method_10556("AgeLocked", this.telmelin$isAgeLocked());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void telmelin$loadAgeLocked(class_2487 tag, CallbackInfo ci) {
        this.telmelin$setAgeLocked(tag.method_10577("AgeLocked"));
    }
}
