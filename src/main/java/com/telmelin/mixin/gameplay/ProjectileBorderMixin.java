/*
 * Stops class_1665 and class_1682 projectiles from crossing the world border on the server while
 * projectileWorldBorder is on. At the start of each tick, it tests whether this tick's horizontal
 * movement would carry the projectile from inside the border to outside. class_1665 instances are
 * turned back and let the tick continue. Others get a block hit at the last inside point found by
 * bisection, and the rest of tick is cancelled.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1682;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = {class_1665.class, class_1682.class})
public abstract class ProjectileBorderMixin extends class_1676 {

    protected ProjectileBorderMixin(class_1299<? extends class_1676> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void telmelin$worldBorder(CallbackInfo ci) {
        if (this.method_37908().field_9236 || !VBEConfig.get().projectileWorldBorder) return;
        var worldBorder = this.method_37908().method_8621();
        var pos = this.method_19538();
        var movement = this.method_18798();
        // Only a crossing from inside to outside is handled. Projectiles already outside, or
        // staying inside, tick normally. Only x and z are tested.
        if (!worldBorder.method_35317(pos.field_1352, pos.field_1350) || worldBorder.method_35317(pos.field_1352 + movement.field_1352, pos.field_1350 + movement.field_1350)) {
            return;
        }
        if ((Object) this instanceof class_1665) {
            // Scaling by -0.2 reverses direction at a fifth of the speed. For example, (1, 0, 0.5)
            // becomes (-0.2, 0, -0.1).
            this.method_18799(movement.method_1021(-0.2));
            this.field_6007 = true;
            return;
        }
        // binary search for the last point inside the border
        double startDistance = 0.0;
        double endDistance = 1.0;
        for (int i = 0; i < 16; i++) {
            double test = (startDistance + endDistance) * 0.5;
            if (worldBorder.method_35317(pos.field_1352 + movement.field_1352 * test, pos.field_1350 + movement.field_1350 * test)) {
                startDistance = test;
            }
            else {
                endDistance = test;
            }
        }
        var hitPos = pos.method_1019(movement.method_1021(startDistance));
        // The hit face is opposite the movement's horizontal direction, and the block position is
        // the one containing hitPos.
        this.method_7488(new class_3965(hitPos, class_2350.method_10142(movement.field_1352, 0.0, movement.field_1350).method_10153(), class_2338.method_49638(hitPos), false));
        ci.cancel();
    }
}
