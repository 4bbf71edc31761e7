/** Stand-in for Minecraft 1.21.1's BlockStateProvider (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class class_4651 {
    /** A block state written as {"Name": "ns:block"} (its default state; properties are not read). */
    public static final Codec<class_2680> STATE_CODEC = RecordCodecBuilder.create(i -> i.group(
            class_6647.BLOCK_CODEC.fieldOf("Name").forGetter(class_2680::method_26204)
    ).apply(i, class_2248::method_9564));

    private static final MapCodec<Simple> SIMPLE_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            STATE_CODEC.fieldOf("state").forGetter(Simple::state)
    ).apply(i, Simple::new));

    /** Only {"type": "minecraft:simple_state_provider", "state": {...}} is known. */
    public static final Codec<class_4651> field_24937 = Codec.STRING.dispatch("type",
            provider -> "minecraft:simple_state_provider", type -> SIMPLE_CODEC);

    public static class_4651 of(class_2680 state) { return new Simple(state); }

    public abstract class_2680 method_23455(class_5819 random, class_2338 pos);

    /** The simple state provider: always the same state. */
    public static final class Simple extends class_4651 {
        private final class_2680 state;

        public Simple(class_2680 state) { this.state = state; }

        public class_2680 state() { return state; }

        @Override public class_2680 method_23455(class_5819 random, class_2338 pos) { return state; }
    }
}
