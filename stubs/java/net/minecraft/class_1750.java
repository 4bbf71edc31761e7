/** Stand-in for Minecraft 1.21.1's ItemPlacementContext (plain: only what this mod calls). */
package net.minecraft;

/** A block item used on a block: the new block goes on the clicked face. */
public class class_1750 extends class_1838 {
    public class_1750(class_1657 player, class_1268 hand, class_3965 hit) { super(player, hand, hit); }

    /**
     * Vanilla keeps replaceable clicked blocks.
     */
    @Override public class_2338 method_8037() { return super.method_8037().method_10093(this.method_8038()); }
}
