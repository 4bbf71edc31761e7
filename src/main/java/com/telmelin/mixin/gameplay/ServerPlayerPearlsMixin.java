/*
 * Gives class_3222 the EnderPearlOwner state: a set of live pearls and a pending NBT list. The set
 * is filled by the pearl tick hook and by respawning. addAdditionalSaveData writes each pearl with
 * its dimension id under ender_pearls, and readAdditionalSaveData stashes that list.
 * telmelin$spawnSavedPearls, called once the player is placed, rebuilds the pearls in their saved
 * levels and reissues their chunk tickets. The read must come before the spawn call, which
 * consumes the list.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.config.VBEConfig;
import com.telmelin.entity.EnderPearlOwner;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1684;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps track of the ender pearls a player has thrown and stores them with the
 * player's data, so they can be spawned again when the player joins.
 */
@Mixin(class_3222.class)
public abstract class ServerPlayerPearlsMixin implements EnderPearlOwner {
    @Unique
    private static final String PEARLS_TAG = "ender_pearls";
    @Unique
    private static final String DIMENSION_TAG = "ender_pearl_dimension";

    /**
     * Tracked pearls. Pearls that have since been removed stay here until telmelin$enderPearls
     * prunes them.
     */
    @Unique
    private final Set<class_1684> telmelin$pearls = new HashSet<>();
    /**
     * List read at load and held until telmelin$spawnSavedPearls consumes it. It is null when the
     * save had no pearl list.
     */
    @Unique
    private class_2499 telmelin$pearlsToSpawn;

    @Override
    public Set<class_1684> telmelin$enderPearls() {
        // Pruning on every access keeps removed pearls out of both saving and the discard on
        // disconnect.
        this.telmelin$pearls.removeIf(class_1297::method_31481);
        return this.telmelin$pearls;
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void telmelin$savePearls(class_2487 pCompound, CallbackInfo ci) {
        // No tag is written when the setting is off or nothing is tracked, so a later read finds
        // no list and spawns nothing.
        if (!VBEConfig.get().enderPearlsLoadChunks || telmelin$enderPearls().isEmpty()) {
            return;
        }
        class_2499 pearls = new class_2499();
        for (class_1684 pearl : this.telmelin$pearls) {
            class_2487 tag = new class_2487();
            // A pearl whose method_5662 returns false is left out of the list entirely, instead of
            // being saved with only a dimension.
            if (pearl.method_5662(tag)) {
                tag.method_10582(DIMENSION_TAG, pearl.method_37908().method_27983().method_29177().toString());
                pearls.add(tag);
            }
        }
        pCompound.method_10566(PEARLS_TAG, pearls);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void telmelin$readPearls(class_2487 pCompound, CallbackInfo ci) {
        // 9 is the list tag type, 10 the compound tag type
        this.telmelin$pearlsToSpawn = pCompound.method_10573(PEARLS_TAG, 9)
                ? pCompound.method_10554(PEARLS_TAG, 10)
                : null;
    }

    @Override
    public void telmelin$spawnSavedPearls() {
        // The pending list is cleared before any check. A second call, or a call made while the
        // setting is off, therefore spawns nothing and the saved pearls are dropped.
        class_2499 tags = this.telmelin$pearlsToSpawn;
        this.telmelin$pearlsToSpawn = null;
        if (tags == null || !VBEConfig.get().enderPearlsLoadChunks) {
            return;
        }
        class_3222 self = (class_3222) (Object) this;
        for (int i = 0; i < tags.size(); i++) {
            class_2487 tag = tags.method_10602(i);
            // A dimension string that method_12829 cannot parse gives null, which is logged and
            // skipped below like an unknown level.
            class_2960 dimension = class_2960.method_12829(tag.method_10558(DIMENSION_TAG));
            class_3218 level = dimension == null
                    ? null
                    : self.field_13995.method_3847(class_5321.method_29179(class_7924.field_41223, dimension));
            if (level == null) {
                VanillaBackportExtras.LOGGER.warn(
                        "Perla de Ender de {} en una dimensión que no está cargada ({}): se descarta",
                        self.method_5820(), dimension);
                continue;
            }
            // The callback returns only entities that method_18768 accepted. Anything that is not
            // a class_1684 is neither tracked nor ticketed.
            class_1297 entity = class_1299.method_17842(tag, level, e -> level.method_18768(e) ? e : null);
            if (entity instanceof class_1684 pearl) {
                this.telmelin$pearls.add(pearl);
                // Reissues ENDER_PEARL_TICKET at level 2 on the pearl's chunk, with the same
                // arguments the pearl tick hook uses.
                level.method_14178().method_17297(
                        EnderPearlOwner.ENDER_PEARL_TICKET, entity.method_31476(), 2, entity.method_31476());
            }
        }
    }
}
