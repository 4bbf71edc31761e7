/** Stand-in for Minecraft 1.21.1's DispenserBehavior (plain: only what this mod calls). */
package net.minecraft;

@FunctionalInterface
public interface class_2357 {
    class_1799 dispense(class_2342 pointer, class_1799 stack);

    /** The game's own behaviours (Bootstrap registers them before any mod): flint and steel lights a fire in front; a chest goes on a tame donkey or mule in front. */
    static void method_18727() {
        class_2315.method_10009(class_1802.field_8884, (pointer, stack) -> {
            class_2338 target = pointer.comp_1968().method_10093(pointer.comp_1969().method_11654(class_2315.field_10918));
            if (pointer.comp_1967().method_8320(target).method_26215()) { pointer.comp_1967().method_8501(target, class_2246.field_10036.method_9564()); stack.method_7974(stack.method_7919() + 1); }
            return stack;
        });
        class_2315.method_10009(class_1802.field_8106, (pointer, stack) -> {
            class_2338 target = pointer.comp_1968().method_10093(pointer.comp_1969().method_11654(class_2315.field_10918));
            for (class_1492 donkey : pointer.comp_1967().method_8390(class_1492.class, new class_238(target), d -> d.method_6727() && !d.method_6703())) { donkey.method_6704(true); stack.method_7934(1); break; }
            return stack;
        });
    }
}
