/** Stand-in for Minecraft 1.21.1's Oxidizable (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry;

public interface class_5955 extends class_5547<class_5955.class_5811> {
    /** Vanilla pairs: less oxidized block -> next stage (Fabric's OxidizableBlocksRegistry holds the mods' pairs). */
    Map<class_2248, class_2248> OXIDATION_LEVEL_INCREASES = new HashMap<>();

    /**
     * This map starts empty; the game's holds every copper stage.
     */
    static Optional<class_2248> method_34737(class_2248 block) {
        return Optional.ofNullable(OXIDATION_LEVEL_INCREASES.getOrDefault(block, OxidizableBlocksRegistry.oxidizable().get(block)));
    }

    enum class_5811 { field_28704, field_28705, field_28706, field_28707 }
}
