/*
 * Lets several class_304 bindings share one key and adds a toggle mode for two specific bindings.
 * A static index from key to bindings is rebuilt after each resetMapping. The click and set hooks
 * consult that index, and when multipleKeyBinds is on and more than one binding shares the key
 * they apply the event to all of them and cancel the original. The index only reflects bindings as
 * of the last resetMapping call.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Varios bindings sobre una tecla (todos se activan) y modo alternar para
 * atacar/usar.
 */
@Mixin(class_304.class)
public abstract class KeyMappingMixin {

    /**
     * Keys whose list holds a single mapping fall through to the original lookup.
     */
    @Unique
    private static final Map<class_3675.class_306, List<class_304>> telmelin$byKey = new HashMap<>();

    @Shadow
    @Final
    private static Map<String, class_304> field_1657;

    @Shadow
    private class_3675.class_306 field_1655;
    @Shadow
    private boolean field_1653;
    @Shadow
    private int field_1661;

    @Inject(method = "resetMapping", at = @At("TAIL"))
    private static void telmelin$rebuild(final CallbackInfo ci) {
        telmelin$byKey.clear();
        for (final class_304 mapping : field_1657.values()) {
            // Casting through Object lets the mixin read the shadowed key field of other
            // instances. Mappings on the same key end up in one list, in the iteration order of
            // field_1657.
            telmelin$byKey.computeIfAbsent(((KeyMappingMixin) (Object) mapping).field_1655, k -> new ArrayList<>())
                    .add(mapping);
        }
    }

    @Inject(method = "click", at = @At("HEAD"), cancellable = true)
    private static void telmelin$clickAll(final class_3675.class_306 inputKey, final CallbackInfo ci) {
        final List<class_304> mappings = telmelin$byKey.get(inputKey);
        if (VBEClientConfig.get().multipleKeyBinds && mappings != null && mappings.size() > 1) {
            // Each mapping on the key gets its field_1661 incremented, not only the one the
            // original lookup would find.
            mappings.forEach(mapping -> ((KeyMappingMixin) (Object) mapping).field_1661++);
            ci.cancel();
        }
    }

    @Inject(method = "set", at = @At("HEAD"), cancellable = true)
    private static void telmelin$setAll(final class_3675.class_306 inputKey, final boolean down, final CallbackInfo ci) {
        final List<class_304> mappings = telmelin$byKey.get(inputKey);
        if (VBEClientConfig.get().multipleKeyBinds && mappings != null && mappings.size() > 1) {
            // Every mapping on the key receives the same down state through method_23481.
            mappings.forEach(mapping -> mapping.method_23481(down));
            ci.cancel();
        }
    }

    @Inject(method = "setDown", at = @At("HEAD"), cancellable = true)
    private void telmelin$toggle(final boolean down, final CallbackInfo ci) {
        final class_310 minecraft = class_310.method_1551();
        // Bails out before the client or its options exist, which leaves the original setDown in
        // effect.
        if (minecraft == null || minecraft.field_1690 == null) {
            return;
        }
        final VBEClientConfig config = VBEClientConfig.get();
        final class_304 self = (class_304) (Object) this;
        // Toggling applies only to field_1886 when toggleAttack is on and to field_1904 when
        // toggleUse is on.
        final boolean toggle = (self == minecraft.field_1690.field_1886 && config.toggleAttack)
                || (self == minecraft.field_1690.field_1904 && config.toggleUse);
        if (toggle) {
            // A press flips field_1653, but it can only turn the state on while field_1755 is
            // null. For example, false plus a press gives true, and a second press gives false. A
            // release is cancelled without changing anything.
            if (down) {
                this.field_1653 = !this.field_1653 && minecraft.field_1755 == null;
            }
            ci.cancel();
        }
    }
}
