/** Stand-in for Minecraft 1.21.1's Enchantment (plain: a name and the effect component types it carries). */
package net.minecraft;

import java.util.Set;

public record class_1887(String name, Set<class_9331<?>> effects) {
    public boolean has(class_9331<?> effect) { return effects.contains(effect); }
}
