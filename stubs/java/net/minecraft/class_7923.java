/** Stand-in for Minecraft 1.21.1's Registries (plain: each registry is a class_2370 map). */
package net.minecraft;

import com.mojang.serialization.MapCodec;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = create("block", "air");
    public static final class_7922<class_1792> field_41178 = create("item", "air");
    public static final class_7922<class_3611> field_41173 = create("fluid", "empty");
    public static final class_7922<class_1299<?>> field_41177 = create("entity_type", "pig");
    public static final class_2378<class_3414> field_41172 = create("sound_event", null);
    public static final class_2378<class_1291> field_41174 = create("mob_effect", null);
    public static final class_2378<class_1842> field_41179 = create("potion", null);
    public static final class_2378<class_2396<?>> field_41180 = create("particle_type", null);
    public static final class_2378<class_2591<?>> field_41181 = create("block_entity_type", null);
    public static final class_2378<class_3917<?>> field_41187 = create("menu", null);
    public static final class_2378<class_1761> field_44687 = create("creative_mode_tab", null);
    public static final class_2378<class_9428> field_50078 = create("map_decoration_type", null);
    public static final class_2378<class_1320> field_41190 = create("attribute", null);
    public static final class_2378<class_5712> field_41171 = create("game_event", null);
    public static final class_2378<class_3031<?>> field_41144 = create("worldgen/feature", null);
    public static final class_2378<class_6647<?>> field_41142 = create("block_predicate_type", null);
    public static final class_2378<MapCodec<? extends class_6686.class_6693>> field_41158 = create("worldgen/material_condition", null);

    private class_7923() {}

    /**
     * No entries are added here, whereas the game fills these registries with its vanilla content
     * at bootstrap and then freezes them.
     */
    private static <T> class_2370<T> create(String name, String defaultId) {
        return new class_2370<>(class_5321.method_29180(class_2960.method_60656(name)), defaultId == null ? null : class_2960.method_60656(defaultId));
    }
}
