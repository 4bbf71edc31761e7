/** Stand-in for Minecraft 1.21.1's EnchantmentEffectComponentTypes (plain: only the types this mod calls). */
package net.minecraft;

import com.mojang.datafixers.util.Unit;

public final class class_9701 {
    /** Keeps the enchanted armor on (curse of binding). */
    public static final class_9331<Unit> field_51656 = class_9331.of("prevent_armor_change");

    private class_9701() {}
}
