/*
 * Makes straw beds lower the sleeper and break after one use. When an entity is put onto a bed
 * that is a straw bed, it is centred on the block 0.375 above its base and the normal placement is
 * skipped. The straw bed's position is saved at the start of stopSleeping and destroyed at its
 * end, so the two stopSleeping injections form one pair that shares the field below.
 */
package com.telmelin.mixin;

import com.telmelin.block.StrawBedBlock;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {

    // Straw bed the entity slept in, broken once it wakes up.
    @Unique
    @Nullable
    private class_2338 telmelin$strawBedToBreak;

    /**
     * Only passes the entity type and level on to the superclass constructor.
     */
    protected LivingEntityMixin(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    @Inject(method = "setPosToBed", at = @At("HEAD"), cancellable = true)
    private void telmelin$lowerOnStrawBed(class_2338 pos, CallbackInfo ci) {
        if (method_37908().method_8320(pos).method_26204() instanceof StrawBedBlock) {
            // For a bed at (10, 64, -3) the entity ends at (10.5, 64.375, -2.5). Cancelling stops
            // the normal bed placement from overwriting this position.
            method_5814(pos.method_10263() + 0.5D, pos.method_10264() + 0.375D, pos.method_10260() + 0.5D);
            ci.cancel();
        }
    }

    @Inject(method = "stopSleeping", at = @At("HEAD"))
    private void telmelin$rememberStrawBed(CallbackInfo ci) {
        // A position is kept only when the level is not client-side, the level's check on the
        // position passes and the block there is still a straw bed. Otherwise the field is null
        // and nothing is destroyed at the tail.
        telmelin$strawBedToBreak = ((class_1309) (Object) this).method_18398()
                .filter(pos -> !method_37908().field_9236
                        && method_37908().method_22340(pos)
                        && method_37908().method_8320(pos).method_26204() instanceof StrawBedBlock)
                .orElse(null);
    }

    @Inject(method = "stopSleeping", at = @At("TAIL"))
    private void telmelin$breakStrawBed(CallbackInfo ci) {
        if (telmelin$strawBedToBreak != null) {
            StrawBedBlock.destroy(method_37908(), telmelin$strawBedToBreak);
            // Cleared so that a later stopSleeping with no straw bed does not destroy the same
            // position again.
            telmelin$strawBedToBreak = null;
        }
    }
}
