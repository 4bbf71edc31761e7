/** Stand-in for Minecraft 1.21.1's BlockPredicateType (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

/**
 * Registers the six predicate types under minecraft ids when this interface initialises; nested
 * predicates decode through LAZY, so this interface and class_6646 can refer to each other's
 * codecs.
 */
public interface class_6647<P extends class_6646> {
    Codec<class_6646> LAZY = Codec.lazyInitialized(() -> class_6646.field_35054);
    /** A block by id; an id that names no registered block is an error. */
    Codec<class_2248> BLOCK_CODEC = Codec.STRING.comapFlatMap(id -> {
        class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60654(id));
        return block != null ? DataResult.success(block) : DataResult.error(() -> "Unknown block " + id);
    }, block -> class_7923.field_41175.method_10221(block).toString());

    class_6647<class_6646.AlwaysTrue> TRUE = register("true", MapCodec.unit(new class_6646.AlwaysTrue()));
    class_6647<class_6646.Not> NOT = register("not", LAZY.fieldOf("predicate").xmap(class_6646.Not::new, class_6646.Not::predicate));
    class_6647<class_6646.Combined> ALL_OF = register("all_of", combined(true));
    class_6647<class_6646.Combined> ANY_OF = register("any_of", combined(false));
    class_6647<class_6646.MatchingBlockTag> MATCHING_BLOCK_TAG = register("matching_block_tag",
            class_2960.field_25139.xmap(id -> class_6862.method_40092(class_7924.field_41254, id), class_6862::comp_327)
                    .fieldOf("tag").xmap(class_6646.MatchingBlockTag::new, class_6646.MatchingBlockTag::tag));
    /**
     * blocks must be a JSON list of block ids here, whereas the game also accepts a single id or a
     * "#tag" reference.
     */
    class_6647<class_6646.MatchingBlocks> MATCHING_BLOCKS = register("matching_blocks",
            BLOCK_CODEC.listOf().fieldOf("blocks").xmap(class_6646.MatchingBlocks::new, class_6646.MatchingBlocks::blocks));

    MapCodec<P> codec();

    private static MapCodec<class_6646.Combined> combined(boolean all) {
        return LAZY.listOf().fieldOf("predicates").xmap(list -> new class_6646.Combined(list, all), class_6646.Combined::predicates);
    }

    private static <P extends class_6646> class_6647<P> register(String path, MapCodec<P> codec) {
        class_6647<P> type = () -> codec;
        return class_2378.method_10230(class_7923.field_41142, class_2960.method_60655("minecraft", path), type);
    }

    /** The registered type of an id such as "minecraft:matching_blocks" (the vanilla ones register on first use). */
    static class_6647<?> lookup(String id) { return class_7923.field_41142.method_10223(class_2960.method_60654(id)); }
}
