/** Stand-in for Minecraft 1.21.1's BlockEntityType (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class class_2591<T extends class_2586> {
    public static final class_2591<class_2619> field_11907 = register("jukebox", class_2619::new, class_2246.JUKEBOX);
    // (readable names: this mod does not name them)
    public static final class_2591<class_2595> CHEST = register("chest", class_2595::new);
    /**
     * Like CHEST above, this type is registered with no blocks, so supports-checks fail here,
     * whereas Minecraft's chest and sculk shrieker types list their blocks.
     */
    public static final class_2591<class_7133> SCULK_SHRIEKER = register("sculk_shrieker", class_7133::new);

    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = new HashSet<>(blocks);
    }

    private static <T extends class_2586> class_2591<T> register(String path, class_5559<? extends T> factory, class_2248... blocks) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60656(path), new class_2591<>(factory, Set.copyOf(List.of(blocks))));
    }

    public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); }
    public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); }
    /** Fabric's FabricBlockEntityType (interface-injected in the real game). */
    public void addSupportedBlock(class_2248 block) { blocks.add(block); }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> { T create(class_2338 pos, class_2680 state); }
}
