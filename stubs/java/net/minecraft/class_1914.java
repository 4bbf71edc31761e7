/** Stand-in for Minecraft 1.21.1's TradeOffer (plain: only what this mod calls). */
package net.minecraft;

public record class_1914(class_1799 buyItem, class_1799 sellItem, int maxUses, int experience, float priceMultiplier) {}
