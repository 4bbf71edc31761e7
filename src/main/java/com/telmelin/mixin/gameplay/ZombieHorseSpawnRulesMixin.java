/*
 * Replaces the result of checkZombieHorseSpawnRules at its head, but only for
 * class_3730.field_16459 spawns on a class_5425 level while mayhem mobs are enabled. In any other
 * case the original rules run.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1429;
import net.minecraft.class_1507;
import net.minecraft.class_1588;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * While mayhem mobs are enabled, natural zombie horse spawns are decided by the
 * difficulty, the monster spawn check and the common mob spawn rules.
 */
@Mixin(class_1507.class)
public abstract class ZombieHorseSpawnRulesMixin {
    @Inject(method = "checkZombieHorseSpawnRules", at = @At("HEAD"), cancellable = true)
    private static void telmelin$monsterRules(
            class_1299<? extends class_1429> pHorseType,
            class_1936 pLevel,
            class_3730 pSpawnType,
            class_2338 pPos,
            class_5819 pRandom,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // The instanceof both filters the level and binds serverLevel, which
        // class_1588.method_20679 takes as its class_5425.
        if (pSpawnType != class_3730.field_16459 || !VBEConfig.get().mayhemMobs() || !(pLevel instanceof class_5425 serverLevel)) {
            return;
        }
        // The three checks short-circuit in order. A method_8407 of class_1267.field_5801 returns
        // false before the monster and mob checks run, so pRandom is only drawn from by those
        // later checks.
        cir.setReturnValue(pLevel.method_8407() != class_1267.field_5801
                && class_1588.method_20679(serverLevel, pPos, pRandom)
                && class_1308.method_20636(pHorseType, pLevel, pSpawnType, pPos, pRandom));
    }
}
