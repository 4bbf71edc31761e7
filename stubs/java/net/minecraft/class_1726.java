/** Stand-in for Minecraft 1.21.1's LoomScreenHandler (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public class class_1726 extends class_1703 {
    private final List<class_6880<class_2582>> noItemPatterns;

    /** {@code noItemPatterns}: the banner patterns that need no pattern item (the world's #no_item_required). */
    public class_1726(int syncId, class_1661 playerInventory, List<class_6880<class_2582>> noItemPatterns) {
        super(null, syncId);
        this.noItemPatterns = noItemPatterns;
    }

    /** Patterns offered for the pattern-slot stack: the item-free ones when the slot is empty, a pattern item's tag otherwise. */
    public List<class_6880<class_2582>> method_43705(class_1799 stack) {
        if (stack.method_7960()) return noItemPatterns;
        if (!(stack.method_7909() instanceof class_1745 item)) return List.of();
        return item.method_7704().members().stream().<class_6880<class_2582>>map(id -> new class_6880.class_6883<>(null, class_5321.method_29179(class_7924.field_41252, id), new class_2582(id, "block.minecraft.banner." + id.method_12832()))).toList();
    }

    @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }
    /**
     * Always true; vanilla checks the loom is still there and near.
     */
    @Override public boolean method_7597(class_1657 player) { return true; }
}
