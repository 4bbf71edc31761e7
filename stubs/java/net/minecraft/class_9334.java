/** Stand-in for Minecraft 1.21.1's DataComponentTypes (plain: only the types this mod calls). */
package net.minecraft;

/**
 * Unlike the game's, these types are not registered and have no codec.
 */
public final class class_9334 {
    public static final class_9331<Integer> field_49629 = class_9331.of("damage");
    public static final class_9331<class_2561> field_49631 = class_9331.of("custom_name");
    public static final class_9331<class_9304> field_49633 = class_9331.of("enchantments");
    public static final class_9331<class_9285> field_49636 = class_9331.of("attribute_modifiers");
    public static final class_9331<class_1844> field_49651 = class_9331.of("potion_contents");
    public static final class_9331<class_1814> field_50073 = class_9331.of("rarity");
    public static final class_9331<class_9792> field_52175 = class_9331.of("jukebox_playable");

    private class_9334() {}
}
