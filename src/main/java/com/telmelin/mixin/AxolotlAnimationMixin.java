/*
 * Gives baby axolotls their own set of animation states. There are seven, held per entity and
 * handed out through AxolotlAnimationStates getters. Once per client tick, after baseTick, it
 * chooses one state from the playing-dead check, the movement test and the water and ground flags.
 * The chosen state is started and every other state is stopped, so at most one runs at a time.
 */
package com.telmelin.mixin;

import com.telmelin.entity.AxolotlAnimationStates;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_5762;
import net.minecraft.class_7094;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5762.class)
public abstract class AxolotlAnimationMixin extends class_1429 implements AxolotlAnimationStates {
    /**
     * Created once per entity and reused every tick; only started and stopped, never replaced.
     */
    @Unique private final class_7094 telmelin$swim = new class_7094();
    @Unique private final class_7094 telmelin$walk = new class_7094();
    @Unique private final class_7094 telmelin$walkUnderWater = new class_7094();
    @Unique private final class_7094 telmelin$idleUnderWater = new class_7094();
    @Unique private final class_7094 telmelin$idleUnderWaterOnGround = new class_7094();
    @Unique private final class_7094 telmelin$idleOnGround = new class_7094();
    @Unique private final class_7094 telmelin$playDead = new class_7094();

    protected AxolotlAnimationMixin(class_1299<? extends class_1429> type, class_1937 level) {
        super(type, level);
    }

    @Shadow public abstract boolean method_33226();

    @Override public class_7094 telmelin$swim() { return this.telmelin$swim; }
    @Override public class_7094 telmelin$walk() { return this.telmelin$walk; }
    @Override public class_7094 telmelin$idleUnderWater() { return this.telmelin$idleUnderWater; }
    @Override public class_7094 telmelin$idleUnderWaterOnGround() { return this.telmelin$idleUnderWaterOnGround; }
    @Override public class_7094 telmelin$idleOnGround() { return this.telmelin$idleOnGround; }
    @Override public class_7094 telmelin$playDead() { return this.telmelin$playDead; }

    // On the client, starts the one baby animation state that matches the axolotl's current
    // movement and surroundings, and stops all the others.
    @Inject(method = "baseTick", at = @At("TAIL"))
    private void telmelin$babyAnimations(CallbackInfo ci) {
        // Leaves the states untouched on the server and for adults. An axolotl that grows up keeps
        // whatever state was last running.
        if (!this.method_37908().method_8608() || !this.method_6109()) return;
        boolean inWater = this.method_5799();
        boolean onGround = this.method_24828();
        // Moving means field_42108 reports movement, or either of two current/previous value pairs
        // differs since the last tick. Pure rotation in place therefore counts as moving.
        boolean moving = this.field_42108.method_48571() || this.method_36455() != this.field_6004 || this.method_36454() != this.field_5982;

        class_7094 current;
        // Playing dead takes precedence over any motion.
        if (this.method_33226()) {
            current = this.telmelin$playDead;
        } else if (moving) {
            // Moving, in water and off the ground picks swim. Out of water on the ground picks
            // walk. Both other combinations pick walkUnderWater, including moving while airborne
            // out of water.
            current = inWater && !onGround ? this.telmelin$swim
                    : !inWater && onGround ? this.telmelin$walk
                    : this.telmelin$walkUnderWater;
        } else {
            // Idle, in water and off the ground picks idleUnderWater. In water on the ground picks
            // idleUnderWaterOnGround. Any case out of water picks idleOnGround, whether grounded
            // or not.
            current = inWater && !onGround ? this.telmelin$idleUnderWater
                    : inWater ? this.telmelin$idleUnderWaterOnGround
                    : this.telmelin$idleOnGround;
        }

        // The list must name all seven states. A state left out would never be stopped once it had
        // started.
        for (class_7094 state : List.of(this.telmelin$swim, this.telmelin$walk, this.telmelin$walkUnderWater,
                this.telmelin$idleUnderWater, this.telmelin$idleUnderWaterOnGround, this.telmelin$idleOnGround,
                this.telmelin$playDead)) {
            // The chosen state gets method_41324 with the tick counter every tick, and each of the
            // others gets method_41325.
            if (state == current) state.method_41324(this.field_6012);
            else state.method_41325();
        }
    }
}
