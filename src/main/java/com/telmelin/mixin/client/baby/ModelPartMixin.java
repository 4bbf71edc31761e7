/*
 * Changes child lookup on model parts, but only while BabyModels.building() is true. A name the
 * part already holds resolves through the original method. Any other name returns a same-named
 * descendant or a shared empty part, instead of reaching the original lookup.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.baby.BabyModels;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_630.class)
public abstract class ModelPartMixin {
    @Shadow @Final private Map<String, class_630> field_3661;
    /**
     * Created lazily for each part and keyed by name, so repeated lookups of one absent name
     * return the same empty part rather than a new one each time.
     */
    @Unique private Map<String, class_630> telmelin$missing;

    // While baby models are built, a missing child resolves to a deeper part of the same name or to an empty part
    @Inject(method = "getChild", at = @At("HEAD"), cancellable = true)
    private void telmelin$emptyWhenMissing(String name, CallbackInfoReturnable<class_630> cir) {
        if (!BabyModels.building() || field_3661.containsKey(name)) return;
        if (telmelin$missing == null) {
            telmelin$missing = new HashMap<>();
        }
        // A descendant found here is returned without being recorded in the diagnostic.
        class_630 moved = BabyModels.findDescendant((class_630) (Object) this, name);
        if (moved != null) {
            cir.setReturnValue(moved);
            return;
        }
        // Only names that end up on an empty fallback are appended to BabyModels.DIAGNOSTIC.
        BabyModels.DIAGNOSTIC.append(" falta=").append(name);
        cir.setReturnValue(telmelin$missing.computeIfAbsent(name, n -> new class_630(List.of(), Map.of())));
    }
}
