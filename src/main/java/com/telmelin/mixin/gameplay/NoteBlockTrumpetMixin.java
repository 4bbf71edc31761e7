/*
 * Swaps the sound that triggerEvent gets for note block instrument field_12648 when copperTrumpet
 * is on and the block below is tagged COPPER. Only the getSoundEvent call is wrapped, so every
 * other instrument or block below keeps the original sound. The stage comes from the block below:
 * a block that is not class_5955 is first mapped through class_5953.field_29561, and anything
 * still unknown counts as field_28704. Each of the four stages picks its own trumpet sound,
 * returned as a holder from the sound registry.
 */
package com.telmelin.mixin.gameplay;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBESounds;
import com.telmelin.registry.VBETags;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_3414;
import net.minecraft.class_5953;
import net.minecraft.class_5955;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_2428.class)
public abstract class NoteBlockTrumpetMixin {

    @WrapOperation(method = "triggerEvent", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/properties/NoteBlockInstrument;getSoundEvent()Lnet/minecraft/core/Holder;"))
    private class_6880<class_3414> telmelin$trumpet(class_2766 instrument, Operation<class_6880<class_3414>> original, class_2680 state, class_1937 level, class_2338 pos, int id, int param) {
        if (instrument != class_2766.field_12648 || !VBEConfig.get().copperTrumpet) {
            return original.call(instrument);
        }
        var below = level.method_8320(pos.method_10074());
        if (!below.method_26164(VBETags.Blocks.COPPER)) {
            return original.call(instrument);
        }
        class_2248 block = below.method_26204();
        if (!(block instanceof class_5955)) {
            // A block missing from the map stays unchanged and falls to the default stage. A
            // mapped block that is class_5955 supplies its own method_33622() stage.
            block = class_5953.field_29561.get().getOrDefault(block, block);
        }
        var age = block instanceof class_5955 copper ? copper.method_33622() : class_5955.class_5811.field_28704;
        var registry = class_7923.field_41172;
        // A switch expression must cover every constant, so each stage yields a sound.
        return registry.method_47983(switch (age) {
        case field_28704 -> VBESounds.NOTE_BLOCK_TRUMPET;
        case field_28705 -> VBESounds.NOTE_BLOCK_TRUMPET_EXPOSED;
        case field_28706 -> VBESounds.NOTE_BLOCK_TRUMPET_WEATHERED;
        case field_28707 -> VBESounds.NOTE_BLOCK_TRUMPET_OXIDIZED;
        });
    }
}
