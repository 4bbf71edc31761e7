/** Stand-in for Minecraft 1.21.1's Heightmap (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.function.Predicate;

public class class_2902 {
    public enum class_2903 {
        field_13194("WORLD_SURFACE_WG", false, s -> !s.method_26215()),
        field_13202("WORLD_SURFACE", true, s -> !s.method_26215()),
        field_13195("OCEAN_FLOOR_WG", false, s -> !s.method_26215() && s.method_26227().method_15769()),
        field_13200("OCEAN_FLOOR", false, s -> !s.method_26215() && s.method_26227().method_15769()),
        /**
         * Both count any non-air block, leaves included; Minecraft counts blocks that block
         * movement or hold fluid, and leaves them out for the no-leaves type.
         */
        field_13197("MOTION_BLOCKING", true, s -> !s.method_26215()),
        field_13203("MOTION_BLOCKING_NO_LEAVES", true, s -> !s.method_26215());

        public static final Codec<class_2903> field_24772 = Codec.STRING.xmap(class_2903::byName, class_2903::getName);
        private final String name;
        private final boolean sendToClient;
        private final Predicate<class_2680> blocks;

        class_2903(String name, boolean sendToClient, Predicate<class_2680> blocks) {
            this.name = name; this.sendToClient = sendToClient; this.blocks = blocks;
        }

        private static class_2903 byName(String name) {
            for (class_2903 type : values()) if (type.name.equals(name)) return type;
            throw new IllegalArgumentException("Unknown heightmap type " + name);
        }

        public String getName() { return name; }
        public boolean method_16137() { return sendToClient; }
        /** Whether a block in this state counts towards this heightmap. */
        public boolean test(class_2680 state) { return blocks.test(state); }
    }
}
