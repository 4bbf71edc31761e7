/*
 * Replaces the HUD air-bubble row with its own drawing when newAirBubbles is on. Two wrapped calls
 * in renderPlayerHealth and renderAirLevel make isEyeInFluid report false and make each
 * Math.min(int,int) call there return its second argument, instead of running the original. A TAIL
 * injection then draws ten bubbles from the clamped air supply as full, popping or empty sprites.
 * The only state kept between frames is telmelin$lastBubblePopSoundPlayed, which stops the pop
 * sound from repeating for the same slot.
 */
package com.telmelin.mixin.client.visual;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.registry.VBESounds;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3611;
import net.minecraft.class_5819;
import net.minecraft.class_6862;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Sustituye las burbujas de aire de la barra de vida por sprites propios, con
 * una burbuja que estalla (y suena) al perder aire bajo el agua.
 */
@Mixin(class_329.class)
public abstract class GuiAirMixin {

    /**
     * AIR_SPRITE uses the vanilla namespace, while the popping and empty sprites come from the mod
     * namespace through VanillaBackportExtras.modId.
     */
    @Unique
    private static final class_2960 AIR_SPRITE = class_2960.method_60656("hud/air");
    @Unique
    private static final class_2960 AIR_POPPING_SPRITE = VanillaBackportExtras.modId("hud/air_bursting");
    @Unique
    private static final class_2960 AIR_EMPTY_SPRITE = VanillaBackportExtras.modId("hud/air_empty");

    /**
     * Only its parity is read, to decide on which frames the all-empty row jitters.
     */
    @Shadow
    private int field_2042;

    /**
     * Its method_43048(2) supplies the 0 or 1 pixel vertical jitter for empty bubbles.
     */
    @Shadow
    @Final
    private class_5819 field_2034;

    /**
     * Slot (1 to 10) whose pop sound last played, with 0 meaning none; it is reset whenever the
     * player is not underwater, so each slot plays its sound once per dive.
     */
    @Unique
    private int telmelin$lastBubblePopSoundPlayed;

    @Shadow
    @Nullable
    protected abstract class_1657 method_1737();

    @Shadow
    @Nullable
    protected abstract class_1309 method_1734();

    @Shadow
    protected abstract int method_1744(@Nullable class_1309 vehicle);

    @Shadow
    protected abstract int method_1733(int i);

    @WrapOperation(method = {
            "renderPlayerHealth", "renderAirLevel"}, at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;isEyeInFluid(Lnet/minecraft/tags/TagKey;)Z"))
    private boolean telmelin$skipOldAir(class_1657 player, class_6862<class_3611> fluid, Operation<Boolean> original) {
        // With the option on this returns false without calling the original check; with it off
        // the original result passes through unchanged.
        return !VBEClientConfig.get().newAirBubbles && original.call(player, fluid);
    }

    @WrapOperation(method = {"renderPlayerHealth", "renderAirLevel"}, at = @At(value = "INVOKE", target = "Ljava/lang/Math;min(II)I"))
    private int telmelin$skipOldAirLevel(int air, int maxAir, Operation<Integer> original) {
        // With the option on, the original min is skipped and the cap itself is returned; with it
        // off the original call runs as before.
        return VBEClientConfig.get().newAirBubbles ? maxAir : original.call(air, maxAir);
    }

    @Inject(method = {"renderPlayerHealth", "renderAirLevel"}, at = @At("TAIL"))
    private void telmelin$newAir(class_332 graphics, CallbackInfo ci) {
        var player = this.method_1737();
        if (!VBEClientConfig.get().newAirBubbles || player == null) {
            return;
        }
        int maxAirSupply = player.method_5748();
        // Clamping to 0..maxAirSupply keeps the fractions computed by bubbles() within 0..10.
        int airSupply = class_3532.method_15340(player.method_5669(), 0, maxAirSupply);
        boolean isUnderwater = player.method_5777(class_3486.field_15517);
        // Out of water the row still shows while air is refilling, and it is hidden only once the
        // supply is full.
        if (!isUnderwater && airSupply >= maxAirSupply) {
            return;
        }
        int vehicleMaxHearts = this.method_1744(this.method_1734());
        int vehicleRows = this.method_1733(vehicleMaxHearts);
        // For example, with a screen height of 240, vehicleMaxHearts 0 and vehicleRows 1, this
        // gives 240 - 39 - 10 - 10 - 0 = 181. Each extra vehicle row raises the bubbles by another
        // 10 pixels.
        int displayY = graphics.method_51443() - 39 - 10 - (vehicleMaxHearts == 0 ? 10 : 0)
                - (vehicleRows - 1) * 10;
        // Bubble i is drawn at right - (i-1)*8 - 9, so slot 1 is the rightmost and the slots are 8
        // pixels apart.
        int right = graphics.method_51421() / 2 + 91;
        // With maxAir 300 and air 121, full = ceil(1190/300) = 4, popping = ceil(1210/300) = 5,
        // and underwater empty = 10 - ceil(1220/300) = 5. Slot 5 pops, and slots 6 to 10 are drawn
        // empty.
        int fullBubbles = bubbles(airSupply, maxAirSupply, -2);
        int poppingBubbles = bubbles(airSupply, maxAirSupply, 0);
        int emptyBubbles = 10 - bubbles(airSupply, maxAirSupply, airSupply != 0 && isUnderwater ? 1 : 0);
        // The counts differ only in the last two air units of a bubble's share, because the -2
        // offset drops that bubble while the 0 offset still counts it.
        boolean isPopping = fullBubbles != poppingBubbles;
        if (!isUnderwater) {
            telmelin$lastBubblePopSoundPlayed = 0;
        }
        RenderSystem.enableBlend();
        for (int i = 1; i <= 10; i++) {
            int x = right - (i - 1) * 8 - 9;
            // The branches run in order full, popping, empty; a slot that matches none of them is
            // left undrawn.
            if (i <= fullBubbles) {
                graphics.method_52706(AIR_SPRITE, x, displayY, 9, 9);
            } else if (isPopping && i == poppingBubbles && isUnderwater) {
                graphics.method_52706(AIR_POPPING_SPRITE, x, displayY, 9, 9);
                if (telmelin$lastBubblePopSoundPlayed != i) {
                    // Volume grows by 0.1 for each empty bubble beyond 2, and pitch by 0.1 for
                    // each beyond 4. With 5 empty bubbles this gives a volume of 0.8 and a pitch
                    // of 1.1.
                    float volume = 0.5F + 0.1F * Math.max(0, emptyBubbles - 3 + 1);
                    float pitch = 1.0F + 0.1F * Math.max(0, emptyBubbles - 5 + 1);
                    player.method_5783(VBESounds.HUD_BUBBLE_POP, volume, pitch);
                    telmelin$lastBubblePopSoundPlayed = i;
                }
            } else if (i > 10 - emptyBubbles) {
                // Jitter applies only when all ten bubbles are empty, and only on frames where
                // field_2042 is even.
                int offset = emptyBubbles == 10 && this.field_2042 % 2 == 0 ? this.field_2034.method_43048(2) : 0;
                graphics.method_52706(AIR_EMPTY_SPRITE, x, displayY + offset, 9, 9);
            }
        }
        RenderSystem.disableBlend();
    }

    @Unique
    private static int bubbles(int airSupply, int maxAirSupply, int offset) {
        // Computes ceil((airSupply + offset) * 10 / maxAirSupply) in float, so a partial bubble
        // rounds up to a whole one.
        return class_3532.method_15386((float) ((airSupply + offset) * 10) / maxAirSupply);
    }
}
