/** Stand-in for Minecraft 1.21.1's SoundEvents (plain: only what this mod calls). */
package net.minecraft;

/** The vanilla sound events this mod and the stand-in blocks play, registered under their minecraft: ids. */
public class class_3417 {
    public static final class_3414 field_14779 = register("item.bottle.fill");
    public static final class_3414 field_14969 = register("entity.armor_stand.place");
    public static final class_3414 field_15145 = register("item.flintandsteel.use");
    public static final class_3414 field_29543 = register("item.honeycomb.wax_on");
    public static final class_3414 ITEM_BUCKET_FILL = register("item.bucket.fill");
    public static final class_3414 ITEM_BUCKET_FILL_LAVA = register("item.bucket.fill_lava");
    public static final class_3414 ENTITY_DONKEY_CHEST = register("entity.donkey.chest");
    public static final class_3414 ENTITY_PIG_AMBIENT = register("entity.pig.ambient");
    public static final class_3414 BLOCK_NOTE_BLOCK_HARP = register("block.note_block.harp");
    public static final class_3414 BLOCK_NOTE_BLOCK_CHIME = register("block.note_block.chime");

    private static class_3414 register(String path) {
        class_2960 id = class_2960.method_60656(path);
        class_3414 existing = class_7923.field_41172.method_10223(id);
        // Reuses an id that is already registered, where the game's registry throws on a duplicate
        // key.
        return existing != null ? existing : class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
