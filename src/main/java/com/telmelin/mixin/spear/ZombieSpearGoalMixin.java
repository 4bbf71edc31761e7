/*
 * Hooks the end of goal setup in both targeted mob classes and adds one SpearUseGoal to the goal
 * selector field, with the priority chosen by a class check.
 */
package com.telmelin.mixin.spear;

import com.telmelin.entity.ai.SpearUseGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1590;
import net.minecraft.class_1642;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the spear-use goal to zombies and zombified piglins
 * (priority 1 for zombified piglins, 2 otherwise).
 */
@Mixin({class_1642.class, class_1590.class})
public abstract class ZombieSpearGoalMixin extends class_1588 {

    // Needed only so the mixin compiles against the superclass constructor; Mixin does not run a
    // mixin class's own constructor.
    protected ZombieSpearGoalMixin(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level);
    }

    @Inject(method = "addBehaviourGoals", at = @At("TAIL"))
    private void telmelin$spearGoal(CallbackInfo ci) {
        // The cast to Object is required because the compiler rejects an instanceof check between
        // this mixin type and an unrelated class; the cast defers the check to runtime, where the
        // target class is the real type.
        this.field_6201.method_6277((Object) this instanceof class_1590 ? 1 : 2, new SpearUseGoal<>(this, 1.0, 1.0, 10.0f, 2.0f));
    }
}
