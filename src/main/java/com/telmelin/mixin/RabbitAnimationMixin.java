/*
 * Drives two animation states for each rabbit at the end of every AI step and exposes them through
 * RabbitAnimationStates. Nothing happens unless the level's method_8608 check holds. Each step
 * does exactly one of three things, in this order: start an idle head tilt once the countdown has
 * run out and both method_60953 and method_5987 are false; keep the hop running while field_6851
 * is positive; or count the idle timer down and stop the hop.
 */
package com.telmelin.mixin;

import com.telmelin.entity.RabbitAnimationStates;

import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1463;
import net.minecraft.class_1937;
import net.minecraft.class_7094;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the hop and idle head tilt animations for the rabbit.
 */
@Mixin(class_1463.class)
public abstract class RabbitAnimationMixin extends class_1429 implements RabbitAnimationStates {
    @Shadow
    private int field_6851;
    @Unique
    private final class_7094 telmelin$hop = new class_7094();
    @Unique
    private final class_7094 telmelin$idleHeadTilt = new class_7094();
    @Unique
    private int telmelin$idleTimeout = 180;

    protected RabbitAnimationMixin(class_1299<? extends class_1429> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    public class_7094 telmelin$hop() {
        return this.telmelin$hop;
    }

    @Override
    public class_7094 telmelin$idleHeadTilt() {
        return this.telmelin$idleHeadTilt;
    }

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void telmelin$animationStates(CallbackInfo ci) {
        if (!this.method_37908().method_8608()) {
            return;
        }

        if (this.telmelin$idleTimeout <= 0 && !this.method_60953() && !this.method_5987()) {
            // method_43048(40) gives 0 to 39, so the next wait is 180 to 219 steps. The early
            // return skips the hop update for this step.
            this.telmelin$idleTimeout = this.field_5974.method_43048(40) + 180;
            this.telmelin$idleHeadTilt.method_41322(this.field_6012);
            return;
        }
        if (this.field_6851 > 0) {
            this.telmelin$hop.method_41324(this.field_6012);
            // A hop stops any head tilt in progress, and the idle timer does not count down while
            // the rabbit is hopping.
            this.telmelin$idleHeadTilt.method_41325();
            return;
        }
        this.telmelin$idleTimeout--;
        this.telmelin$hop.method_41325();
    }
}
