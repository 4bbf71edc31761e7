/*
 * Replaces freezing with a timed conversion for the three zombie types while previewFrostbite is
 * on. A hook at the head of each tick counts time in powder snow in telmelin$freezingTime, then
 * runs a countdown in telmelin$frostbiteConversionTime. The converting state lives in a synched
 * data entry that must be defined in defineSynchedData. Leaving the snow resets the count and ends
 * any conversion. Both counters are saved and restored, so a conversion in progress picks up again
 * after a reload.
 */
package com.telmelin.mixin;

import com.telmelin.config.VBEConfig;
import com.telmelin.entity.FreezeConvertingZombie;
import com.telmelin.registry.VBEEntities;
import com.telmelin.registry.VBESounds;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1642.class)
public abstract class ZombieMixin extends class_1588 implements FreezeConvertingZombie {
    @Unique
    private static final class_2940<Boolean> TELMELIN_FROSTBITE_CONVERSION = class_2945.method_12791(class_1642.class, class_2943.field_13323);
    @Unique
    private static final int FREEZING_AFFLICTION_TICKS = 140;
    @Unique
    private static final int FREEZING_CONVERSION_TICKS = 300;

    @Unique
    private int telmelin$freezingTime;
    @Unique
    private int telmelin$frostbiteConversionTime;

    protected ZombieMixin(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Shadow
    protected abstract void method_7200(class_1299<? extends class_1642> newType);

    @Unique
    private boolean telmelin$convertsWhenFreezing() {
        class_1299<?> type = this.method_5864();
        // Compares exact entity types, so any other type is not matched even if it extends
        // class_1642.
        return type == class_1299.field_6051 || type == class_1299.field_6071 || type == class_1299.field_6123;
    }

    /**
     * With the frostbite preview on, zombies, husks and drowned don't freeze; standing in powder
     * snow converts them instead.
     */
    @Override
    public boolean method_32316() {
        if (telmelin$convertsWhenFreezing() && VBEConfig.get().previewFrostbite) {
            return false;
        }
        // For other types, or with the preview off, the parent's answer is returned unchanged.
        return super.method_32316();
    }

    @Override
    public boolean telmelin$isFreezeConverting() {
        return this.method_5841().method_12789(TELMELIN_FROSTBITE_CONVERSION);
    }
    @Unique
    private void telmelin$setFreezeConverting(boolean converting) {
        this.method_5841().method_12778(TELMELIN_FROSTBITE_CONVERSION, converting);
    }

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void telmelin$defineSynchedData(class_2945.class_9222 builder, CallbackInfo ci) {
        builder.method_56912(TELMELIN_FROSTBITE_CONVERSION, false);
    }

    /**
     * Counts the time spent in powder snow, starts the conversion once it is long enough and
     * converts when the conversion timer runs out.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void telmelin$tickFreezing(CallbackInfo ci) {
        // If any of these guards fails, both counters and the flag stay exactly as they are; they
        // are neither advanced nor reset.
        if (!this.method_37908().field_9236 && this.method_5805() && !this.method_5987() && telmelin$convertsWhenFreezing() && VBEConfig.get().previewFrostbite) {
            if (this.field_27857) {
                if (this.telmelin$isFreezeConverting()) {
                    --this.telmelin$frostbiteConversionTime;
                    if (this.telmelin$frostbiteConversionTime < 0) {
                        class_1299<?> type = this.method_5864();
                        // Drowned turn into plain zombies (class_1299.field_6051), while zombies
                        // and husks become the mod's frostbite.
                        this.method_7200(type == class_1299.field_6123 ? class_1299.field_6051 : VBEEntities.FROSTBITE);
                        if (!this.method_5701()) {
                            if (type == class_1299.field_6071) {
                                // A husk raises level event 1041 at its block position instead of
                                // playing one of the mod's sounds.
                                this.method_37908().method_8444(null, 1041, this.method_24515(), 0);
                            } else {
                                this.method_37908().method_8396(null, this.method_24515(), type == class_1299.field_6123
                                        ? VBESounds.DROWNED_CONVERTED_TO_ZOMBIE : VBESounds.ZOMBIE_CONVERTED_TO_FROSTBITE,
                                        class_3419.field_15251, 2.0F, this.field_5974.method_43057() * 0.1F + 0.9F);
                            }
                        }
                    }
                } else {
                    ++this.telmelin$freezingTime;
                    // Example: after a reset to -1, the 141st tick in snow brings the count to 140
                    // and starts the 300-tick countdown. The count is not touched again while the
                    // conversion runs.
                    if (this.telmelin$freezingTime >= FREEZING_AFFLICTION_TICKS) {
                        this.telmelin$frostbiteConversionTime = FREEZING_CONVERSION_TICKS;
                        this.telmelin$setFreezeConverting(true);
                    }
                }
            } else {
                // Leaving the snow cancels a running conversion. On re-entry, the first increment
                // brings the count to 0, so the full wait starts over.
                this.telmelin$freezingTime = -1;
                this.telmelin$setFreezeConverting(false);
            }
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void telmelin$save(class_2487 tag, CallbackInfo ci) {
        if (this.telmelin$convertsWhenFreezing()) {
            // Each counter that is not active is written as -1, so a load can tell an idle zombie
            // from a converting one. Only the three converting types write these keys.
            tag.method_10569("telmelin:FreezingTime", this.field_27857 ? this.telmelin$freezingTime : -1);
            tag.method_10569("telmelin:FrostbiteConversionTime", this.telmelin$isFreezeConverting() ? this.telmelin$frostbiteConversionTime : -1);
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void telmelin$load(class_2487 tag, CallbackInfo ci) {
        this.telmelin$freezingTime = tag.method_10550("telmelin:FreezingTime");
        // The flag is set only when the key exists and holds 0 or more, so a saved -1 leaves it
        // false.
        this.field_27857 = tag.method_10545("telmelin:FreezingTime") && this.telmelin$freezingTime > -1; // saved only while in powder snow
        int conversionTime = tag.method_10545("telmelin:FrostbiteConversionTime")
                ? tag.method_10550("telmelin:FrostbiteConversionTime")
                : -1;
        // A missing key or a saved -1 leaves the converting flag as it already was (false from
        // defineSynchedData) rather than clearing it.
        if (conversionTime > -1) {
            this.telmelin$frostbiteConversionTime = conversionTime;
            this.telmelin$setFreezeConverting(true);
        }
    }
}
