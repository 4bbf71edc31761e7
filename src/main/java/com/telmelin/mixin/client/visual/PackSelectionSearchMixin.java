/*
 * Adds a search box to the pack selection screen header and filters the pack lists by its text
 * when the packSearch option is on. During init, the header is first adjusted through field_49544,
 * and the box is built just before the first TransferableSelectionList is created. Each edit
 * stores the text in telmelin$query and calls method_29678. The updateList calls in populateLists
 * are wrapped so that their entry streams pass through the filter. The query outlives re-init, so
 * a rebuilt screen shows the text typed before.
 */
package com.telmelin.mixin.client.visual;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.telmelin.client.config.VBEClientConfig;

import java.util.Locale;
import java.util.stream.Stream;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_521;
import net.minecraft.class_5369;
import net.minecraft.class_5375;
import net.minecraft.class_8132;
import net.minecraft.class_8667;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5375.class)
public abstract class PackSelectionSearchMixin extends class_437 {
    /**
     * Null whenever the option was off at the last init; the filter then acts as if the query were
     * empty.
     */
    @Unique private @Nullable class_342 telmelin$search;
    /**
     * Not reset in init, so the text survives a rebuild of the screen.
     */
    @Unique private String telmelin$query = "";

    @Shadow @Final private class_8132 field_49544;
    @Shadow private void method_29678() { throw new AssertionError(); }

    protected PackSelectionSearchMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "init", at = @At("HEAD"))
    private void telmelin$headerHeight(CallbackInfo info) {
        if (VBEClientConfig.get().packSearch) {
            // Only applied with the option on; with it off the header keeps whatever init gives
            // it.
            this.field_49544.method_48995(49);
        }
    }

    @Inject(
        method = "init",
        at = @At(value = "NEW", target = "net/minecraft/client/gui/screens/packs/TransferableSelectionList", ordinal = 0)
    )
    private void telmelin$addSearch(CallbackInfo info, @Local class_8667 header) {
        // Cleared first so that a box from an earlier init cannot keep filtering after the option
        // is turned off.
        this.telmelin$search = null;
        if (!VBEClientConfig.get().packSearch) {
            return;
        }
        class_342 search = new class_342(this.field_22793, 0, 0, 200, 15, class_2561.method_43473());
        search.method_47404(class_2561.method_43471("gui.packSelection.search").method_27692(class_124.field_1063));
        // The responder is attached only after this line, so restoring the text cannot reach it.
        search.method_1852(this.telmelin$query);
        search.method_1863(value -> {
            this.telmelin$query = value;
            this.method_29678();
        });
        this.telmelin$search = header.method_52736(search);
    }

    @WrapOperation(
        method = "populateLists",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/gui/screens/packs/PackSelectionScreen;updateList(Lnet/minecraft/client/gui/screens/packs/TransferableSelectionList;Ljava/util/stream/Stream;)V"
        )
    )
    private void telmelin$filter(class_5375 screen, class_521 list, Stream<class_5369.class_5371> entries, Operation<Void> original) {
        // Both sides are lower-cased with Locale.ROOT, so matching ignores case and does not
        // depend on the system locale; for example, the query "Fa" becomes "fa" and matches an
        // entry whose string contains "FA".
        String query = this.telmelin$search == null ? "" : this.telmelin$query.toLowerCase(Locale.ROOT);
        original.call(
            screen,
            list,
            query.isBlank() ? entries : entries.filter(entry ->
                entry.method_48276().toLowerCase(Locale.ROOT).contains(query)
                    || entry.method_29650().getString().toLowerCase(Locale.ROOT).contains(query)
                    || entry.method_29651().getString().toLowerCase(Locale.ROOT).contains(query)
            )
        );
    }
}
