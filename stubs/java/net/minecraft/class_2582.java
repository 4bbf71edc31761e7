/** Stand-in for Minecraft 1.21.1's BannerPattern (plain: only what this mod calls). */
package net.minecraft;

public record class_2582(class_2960 assetId, String translationKey) {}
