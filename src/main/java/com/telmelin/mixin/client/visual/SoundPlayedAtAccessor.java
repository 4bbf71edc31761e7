/*
 * Gives read access to the location and time fields of the subtitle overlay's SoundPlayedAt
 * entries, which SubtitleRecentMixin uses to pick a sound.
 */
package com.telmelin.mixin.client.visual;

import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net.minecraft.client.gui.components.SubtitleOverlay$SoundPlayedAt")
public interface SoundPlayedAtAccessor {
    @Accessor("location")
    class_243 telmelin$location();

    @Accessor("time")
    long telmelin$time();
}
