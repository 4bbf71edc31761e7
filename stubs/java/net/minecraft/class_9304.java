/** Stand-in for Minecraft 1.21.1's ItemEnchantmentsComponent (plain: enchantment entries with their levels). */
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(new Object2IntLinkedOpenHashMap<>());

    private final Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels;

    private class_9304(Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels) { this.levels = levels; }

    public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() { return levels.object2IntEntrySet(); }

    public int getLevel(class_6880<class_1887> enchantment) { return levels.getInt(enchantment); }

    public class_9304 with(class_6880<class_1887> enchantment, int level) {
        Object2IntLinkedOpenHashMap<class_6880<class_1887>> copy = new Object2IntLinkedOpenHashMap<>(levels);
        // Levels above 255 are kept as given, while the game's builder caps them at 255.
        if (level > 0) copy.put(enchantment, level); else copy.removeInt(enchantment);
        return new class_9304(copy);
    }

    @Override public boolean equals(Object o) { return o instanceof class_9304 c && levels.equals(c.levels); }
    @Override public int hashCode() { return levels.hashCode(); }
    @Override public String toString() { return "ItemEnchantments{" + levels + "}"; }
}
