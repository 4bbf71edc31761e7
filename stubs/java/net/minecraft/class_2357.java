/** Stand-in for Minecraft 1.21.1's DispenserBehavior (plain: only what this mod calls). */
package net.minecraft;

@FunctionalInterface
public interface class_2357 {
    class_1799 dispense(class_2342 pointer, class_1799 stack);

    /**
     * The game's own behaviours (Bootstrap registers them before any mod), each on the block in front: flint and steel lights a fire;
     * a chest goes on a tame donkey or mule; an empty bucket takes up a fluid; honeycomb waxes; an armour stand is placed; a glass
     * bottle fills from a full beehive (honey) or from water. A filled item left over from a stack goes into the dispenser in the game;
     * here it is returned only when the stack is used up.
     */
    static void method_18727() {
        class_2315.method_10009(class_1802.field_8884, (pointer, stack) -> {
            class_2338 target = front(pointer);
            // Damage only rises by one here and the stack never breaks. Campfires, candles and TNT
            // are not lit, as they would be in the game.
            if (pointer.comp_1967().method_8320(target).method_26215()) { pointer.comp_1967().method_8501(target, class_2246.field_10036.method_9564()); stack.method_7974(stack.method_7919() + 1); }
            return stack;
        });
        class_2315.method_10009(class_1802.field_8106, (pointer, stack) -> {
            for (class_1492 donkey : pointer.comp_1967().method_8390(class_1492.class, new class_238(front(pointer)), d -> d.method_6727() && !d.method_6703())) { donkey.method_6704(true); stack.method_7934(1); break; }
            return stack;
        });
        class_2315.method_10009(class_1802.field_8550, (pointer, stack) -> {
            class_2338 target = front(pointer);
            class_2680 state = pointer.comp_1967().method_8320(target);
            return fill(stack, state.method_26204() instanceof class_2263 drainable ? drainable.method_9700(null, pointer.comp_1967(), target, state) : class_1799.field_8037);
        });
        class_2315.method_10009(class_1802.field_20414, (pointer, stack) -> {
            class_2338 target = front(pointer);
            class_5953.method_34720(pointer.comp_1967().method_8320(target)).ifPresent(waxed -> { pointer.comp_1967().method_8501(target, waxed); stack.method_7934(1); });
            return stack;
        });
        class_2315.method_10009(class_1802.field_8694, (pointer, stack) -> {
            class_2338 target = front(pointer);
            class_1531 stand = class_1299.field_6131.method_5883(pointer.comp_1967());
            stand.method_5808(target.method_10263() + 0.5, target.method_10264(), target.method_10260() + 0.5, pointer.comp_1969().method_11654(class_2315.field_10918).method_10144(), 0.0F);
            pointer.comp_1967().method_8649(stand);
            stack.method_7934(1);
            return stack;
        });
        class_2315.method_10009(class_1802.field_8469, (pointer, stack) -> {
            class_2338 target = front(pointer);
            class_2680 state = pointer.comp_1967().method_8320(target);
            if (state.method_28498(class_4481.field_20420) && state.method_11654(class_4481.field_20420) >= 5) {
                pointer.comp_1967().method_8501(target, state.method_11657(class_4481.field_20420, 0));
                return fill(stack, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656("honey_bottle"))));
            }
            boolean water = pointer.comp_1967().method_8316(target).method_15767(class_3486.field_15517);
            return fill(stack, water ? new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656("potion"))) : class_1799.field_8037);
        });
    }

    private static class_2338 front(class_2342 pointer) { return pointer.comp_1968().method_10093(pointer.comp_1969().method_11654(class_2315.field_10918)); }

    /** Uses one of the stack for the filled item, if any; the filled item comes out once the stack is used up. */
    private static class_1799 fill(class_1799 stack, class_1799 filled) {
        if (filled.method_7960()) return stack;
        stack.method_7934(1);
        return stack.method_7960() ? filled : stack;
    }
}
