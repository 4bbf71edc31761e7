/*
 * Stops straw beds from setting the respawn point and tracks them with their own stat. Each
 * setRespawnPosition call inside startSleepInBed, or inside a lambda named lambda$startSleepInBed$
 * plus digits, is wrapped. The call is skipped when the block at the given position is a straw
 * bed. After startSleepInBed returns a success on a straw bed, one is taken off the
 * class_3468.field_15381 stat and SLEEP_IN_STRAW_BED is raised instead.
 */
package com.telmelin.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.datafixers.util.Either;
import com.telmelin.block.StrawBedBlock;
import com.telmelin.registry.VBEStats;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3902;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin {

    // Sleeping in a straw bed doesn't set the respawn point.
    @WrapOperation(method = {"startSleepInBed", "/^lambda\\$startSleepInBed\\$\\d+$/"},
                   at = @At(value = "INVOKE",
                            target = "Lnet/minecraft/server/level/ServerPlayer;setRespawnPosition(Lnet/minecraft/resources/ResourceKey;Lnet/minecraft/core/BlockPos;FZZ)V"))
    private void telmelin$keepSpawnInStrawBed(class_3222 player, class_5321<class_1937> dimension, class_2338 pos,
                                              float angle, boolean forced, boolean sendMessage,
                                              Operation<Void> original) {
        // Any other block passes all arguments to the original call unchanged. For a straw bed
        // nothing is called, so the respawn position, and any message tied to the sendMessage
        // flag, are left alone.
        if (!(player.method_37908().method_8320(pos).method_26204() instanceof StrawBedBlock)) {
            original.call(player, dimension, pos, angle, forced, sendMessage);
        }
    }

    @Inject(method = "startSleepInBed", at = @At("RETURN"))
    private void telmelin$strawBedStat(class_2338 bedPos,
                                       CallbackInfoReturnable<Either<class_1657.class_1658, class_3902>> cir) {
        class_3222 player = (class_3222) (Object) this;
        // Only a right value, the success side, counts. A left value, which holds a sleep problem,
        // leaves all stats as they were.
        if (cir.getReturnValue().right().isPresent()
                && player.method_37908().method_8320(bedPos).method_26204() instanceof StrawBedBlock) {
            // Adding -1 offsets one count of that stat for this sleep. The next line then adds to
            // the straw-bed stat.
            player.method_7339(class_3468.field_15381, -1);
            player.method_7281(VBEStats.SLEEP_IN_STRAW_BED);
        }
    }
}
