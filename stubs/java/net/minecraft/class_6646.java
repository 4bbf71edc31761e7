/** Stand-in for Minecraft 1.21.1's BlockPredicate (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.List;
import java.util.function.BiPredicate;

/**
 * Only six block predicate types decode here: true, not, all_of, any_of, matching_block_tag and
 * matching_blocks. The game's other types, such as solid, replaceable or would_survive, fail as
 * unknown types.
 */
public interface class_6646 extends BiPredicate<class_5281, class_2338> {
    /** Dispatches on "type" through the block predicate type registry. */
    Codec<class_6646> field_35054 = Codec.STRING
            .<class_6647<?>>comapFlatMap(id -> {
                class_6647<?> type = class_6647.lookup(id);
                return type != null ? DataResult.success(type) : DataResult.error(() -> "Unknown block predicate type " + id);
            }, type -> class_7923.field_41142.method_10221(type).toString())
            .dispatch("type", class_6646::method_38873, class_6647::codec);

    class_6647<?> method_38873();

    /** minecraft:true. */
    record AlwaysTrue() implements class_6646 {
        @Override public boolean test(class_5281 world, class_2338 pos) { return true; }
        @Override public class_6647<?> method_38873() { return class_6647.TRUE; }
    }

    /** minecraft:not {"predicate": {...}}. */
    record Not(class_6646 predicate) implements class_6646 {
        @Override public boolean test(class_5281 world, class_2338 pos) { return !predicate.test(world, pos); }
        @Override public class_6647<?> method_38873() { return class_6647.NOT; }
    }

    /** minecraft:all_of / minecraft:any_of {"predicates": [...]}. */
    record Combined(List<class_6646> predicates, boolean all) implements class_6646 {
        @Override public boolean test(class_5281 world, class_2338 pos) {
            for (class_6646 p : predicates) if (p.test(world, pos) != all) return !all;
            return all;
        }
        @Override public class_6647<?> method_38873() { return all ? class_6647.ALL_OF : class_6647.ANY_OF; }
    }

    /** minecraft:matching_block_tag {"tag": "ns:path"}. */
    record MatchingBlockTag(class_6862<class_2248> tag) implements class_6646 {
        /**
         * The game's matching predicates take an optional offset from pos; this record and
         * MatchingBlocks have none and always test pos itself.
         */
        @Override public boolean test(class_5281 world, class_2338 pos) { return world.method_8320(pos).method_26164(tag); }
        @Override public class_6647<?> method_38873() { return class_6647.MATCHING_BLOCK_TAG; }
    }

    /** minecraft:matching_blocks {"blocks": ["ns:block", ...]}. */
    record MatchingBlocks(List<class_2248> blocks) implements class_6646 {
        @Override public boolean test(class_5281 world, class_2338 pos) { return blocks.contains(world.method_8320(pos).method_26204()); }
        @Override public class_6647<?> method_38873() { return class_6647.MATCHING_BLOCKS; }
    }
}
