/** Stand-in for Minecraft 1.21.1's SpawnHelper (plain: only what this mod calls). */
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

public final class class_1948 {
    private class_1948() {}

    public static class class_5262 {
        private final int spawningChunks;
        private final Object2IntMap<class_1311> groupToCount;

        public class_5262(int spawningChunks, Object2IntMap<class_1311> groupToCount) {
            this.spawningChunks = spawningChunks;
            this.groupToCount = new Object2IntOpenHashMap<>(groupToCount);
        }

        public int method_27823() { return spawningChunks; }
        public Object2IntMap<class_1311> method_27830() { return groupToCount; }
    }
}
