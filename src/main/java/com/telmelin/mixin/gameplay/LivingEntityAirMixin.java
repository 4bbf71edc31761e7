/*
 * Adds one more air update at the tail of every living entity's baseTick. When
 * waterBreathingRestoresAir is on and all the checks hold, the current air is passed through
 * method_6064 and written back with method_5855.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3486;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityAirMixin extends class_1297 {

    protected LivingEntityAirMixin(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    @Shadow
    protected abstract int method_6064(int i);

    @Shadow
    public abstract boolean method_6094();

    /**
     * As a tail injection, the change applies after the rest of baseTick for this tick.
     */
    @Inject(method = "baseTick", at = @At("TAIL"))
    private void telmelin$refillAir(CallbackInfo ci) {
        // self is needed for class_1309 methods, since the mixin only extends class_1297.
        class_1309 self = (class_1309) (Object) this;
        // The checks are: alive; method_5669 below method_5748; method_5777 with field_15517;
        // method_6094 false; one of the two class_1294 effects present; and the block at
        // (method_23317, method_23320, method_23321) not field_10422.
        if (VBEConfig.get().waterBreathingRestoresAir
                && this.method_5805()
                && this.method_5669() < this.method_5748()
                && this.method_5777(class_3486.field_15517)
                && !this.method_6094()
                && (self.method_6059(class_1294.field_5923) || self.method_6059(class_1294.field_5927))
                && !this.method_37908().method_8320(class_2338.method_49637(this.method_23317(), this.method_23320(), this.method_23321())).method_27852(class_2246.field_10422)) {
            // method_6064 takes the current air and returns the value that replaces it, so
            // method_6064 sets the amount added, not this code.
            this.method_5855(this.method_6064(this.method_5669()));
        }
    }
}
