/*
 * At the end of finalizeSpawn, may turn a class_1576 of spawn type field_16459 into a mounted
 * group when mayhemMobs is on. The mob takes an IRON_SPEAR in slot field_6173, a CamelHusk is
 * spawned and linked to it, and a Parched is spawned and linked to the camel. The group data
 * returned by finalizeSpawn gates the attempt, so each group data object gets one try.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.entity.CamelHusk;
import com.telmelin.entity.Parched;
import com.telmelin.registry.VBEEntities;
import com.telmelin.registry.VBEItems;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1315;
import net.minecraft.class_1576;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1642.class)
public abstract class HuskCamelJockeyMixin extends class_1588 {

    /**
     * Backed by a WeakHashMap, so group data objects drop out once nothing else holds them and the
     * set does not grow without bound.
     */
    @Unique private static final Set<class_1315> telmelin$tried =
            Collections.newSetFromMap(new WeakHashMap<>()); // group data already rolled for a camel jockey

    protected HuskCamelJockeyMixin(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level);
    }

    @Inject(
            method = "finalizeSpawn",
            at = @At("RETURN")
    )
    private void telmelin$camelJockey(class_5425 level, class_1266 difficulty, class_3730 spawnType,
            @Nullable class_1315 groupData, CallbackInfoReturnable<class_1315> cir) {
        if ((Object) this instanceof class_1576 && spawnType == class_3730.field_16459
                && VBEConfig.get().mayhemMobs()) {
            class_1315 data = cir.getReturnValue();
            // The data is recorded before the space and chance checks, so the first mob to reach
            // here uses up the group's try even if those checks then fail. Null data never
            // qualifies.
            if (data == null || !telmelin$tried.add(data)) return;
            class_2338 pos = this.method_24515();
            if (!level.method_18026(VBEEntities.CAMEL_HUSK.method_58629(pos.method_10263() + 0.5,
                    pos.method_10264(), pos.method_10260() + 0.5))) return;
            // Continues only when the float from field_5974 is below 0.1F.
            if (this.field_5974.method_43057() >= 0.1F) return;

            this.method_5673(class_1304.field_6173, new class_1799(VBEItems.IRON_SPEAR));
            CamelHusk camel = VBEEntities.CAMEL_HUSK.method_5883(this.method_37908());
            if (camel == null) return;
            camel.method_5814(this.method_23317(), this.method_23318(), this.method_23321());
            camel.method_5943(level, difficulty, spawnType, null);
            this.method_5873(camel, true);
            level.method_8649(camel);

            // The Parched is optional: if its type returns null, the camel and spear stay. It is
            // added with method_30771 rather than method_8649.
            Parched parched = VBEEntities.PARCHED.method_5883(this.method_37908());
            if (parched != null) {
                parched.method_5808(this.method_23317(), this.method_23318(), this.method_23321(),
                        this.method_36454(), 0.0f);
                parched.method_5943(level, difficulty, spawnType, null);
                parched.method_5873(camel, false);
                level.method_30771(parched);
            }
        }
    }
}
