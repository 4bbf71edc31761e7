/** Stand-in for Minecraft 1.21.1's ServerPlayerInteractionManager (plain: only what this mod calls). */
package net.minecraft;

public class class_3225 {
    protected final class_3222 player;
    private class_1934 field_14005 = class_1934.field_9215;

    public class_3225(class_3222 player) { this.player = player; }

    public class_1934 getGameMode() { return field_14005; }

    /** Sets the mode; false when it already was that mode. */
    public boolean changeGameMode(class_1934 mode) {
        if (mode == field_14005) return false;
        field_14005 = mode;
        return true;
    }

    /** Using an item on a block; the stand-in leaves block and item use to their own callers. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        // The result is always the same, and no block or item is used.
        return class_1269.field_5811;
    }
}
