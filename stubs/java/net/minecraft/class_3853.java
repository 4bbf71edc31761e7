/** Stand-in for Minecraft 1.21.1's TradeOffers (plain: only what this mod calls). */
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.HashMap;
import java.util.Map;

public class class_3853 {
    /** Profession to its trade factories by villager level (1..5); the vanilla lists are not modelled. */
    public static final Map<class_3852, Int2ObjectMap<class_1652[]>> field_17067 = new HashMap<>();

    static {
        Int2ObjectMap<class_1652[]> librarian = new Int2ObjectOpenHashMap<>();
        for (int level = 1; level <= 5; level++) librarian.put(level, new class_1652[0]);
        field_17067.put(class_3852.field_17060, librarian);
    }

    public interface class_1652 {
        class_1914 method_7246(class_1297 entity, class_5819 random);
    }

    public static class class_4165 implements class_1652 {
        private final class_1799 sell;
        private final int price;
        private final int maxUses;
        private final int experience;

        public class_4165(class_1792 item, int price, int count, int maxUses, int experience) {
            this.sell = new class_1799(item, count);
            this.price = price;
            this.maxUses = maxUses;
            this.experience = experience;
        }

        @Override
        public class_1914 method_7246(class_1297 entity, class_5819 random) {
            // The game passes the price as a TradedItem, not as an item stack.
            return new class_1914(new class_1799(class_1802.field_8687, price), sell.method_7972(), maxUses, experience, 0.05F);
        }
    }
}
