/*
 * At the end of finalizeSpawn, gives some class_1551 spawns a ZombieNautilus. All of these must
 * hold: mayhemMobs is on, the spawn type is field_16459 or field_16474, and the main-hand item is
 * class_1802.field_8547. A float from the level random must also fall below 0.5f, method_6109 must
 * be false, and the biome at its block must be outside class_6908.field_37390.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.entity.nautilus.ZombieNautilus;
import com.telmelin.registry.VBEEntities;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1551;
import net.minecraft.class_1642;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_6908;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1551.class)
public abstract class DrownedNautilusJockeyMixin extends class_1642 {

    protected DrownedNautilusJockeyMixin(class_1299<? extends class_1642> type, class_1937 level) {
        super(type, level);
    }

    @Inject(
            method = "finalizeSpawn",
            at = @At("RETURN")
    )
    private void telmelin$nautilusJockey(class_5425 level, class_1266 difficulty, class_3730 spawnType,
            @Nullable class_1315 groupData, CallbackInfoReturnable<class_1315> cir) {
        if ((spawnType == class_3730.field_16459 || spawnType == class_3730.field_16474)
                && VBEConfig.get().mayhemMobs() && this.method_6047().method_31574(class_1802.field_8547)
                && level.method_8409().method_43057() < 0.5f && !this.method_6109()
                && !level.method_23753(this.method_24515()).method_40220(class_6908.field_37390)) {
            // A null from the entity type ends the hook with no other change.
            ZombieNautilus nautilus = VBEEntities.ZOMBIE_NAUTILUS.method_5883(this.method_37908());
            if (nautilus == null) return;
            // method_5971 is called on the nautilus only for field_16474 spawns.
            if (spawnType == class_3730.field_16474) {
                nautilus.method_5971();
            }
            nautilus.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), 0.0f);
            // The nautilus is finalized with null group data, so it does not share the caller's
            // groupData. It is linked to this mob by method_5873 before method_8649 adds it to the
            // level.
            nautilus.method_5943(level, difficulty, spawnType, null);
            this.method_5873(nautilus, false);
            level.method_8649(nautilus);
        }
    }
}
