/** Stand-in for Minecraft 1.21.1's SpawnSettings (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_5483 {
    private final Map<class_1311, List<class_1964>> spawners = new EnumMap<>(class_1311.class);

    /**
     * Each group gets a mutable list made on first request, unlike the game's fixed weighted pool
     * per group.
     */
    public List<class_1964> getSpawnEntries(class_1311 group) {
        return spawners.computeIfAbsent(group, g -> new ArrayList<>());
    }

    public void addSpawn(class_1311 group, class_1964 entry) { getSpawnEntries(group).add(entry); }

    public boolean removeSpawnsOfEntityType(class_1299<?> type) {
        boolean removed = false;
        for (List<class_1964> list : spawners.values()) removed |= list.removeIf(e -> e.type() == type);
        return removed;
    }

    public record class_1964(class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {}
}
