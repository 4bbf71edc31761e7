/** Stand-in for Minecraft 1.21.1's ChestBlockEntity (plain: only what this mod calls). */
package net.minecraft;

import java.util.Arrays;

public class class_2595 extends class_2586 implements class_1263, class_3908 {
    private final class_1799[] stacks = new class_1799[27];

    public class_2595(class_2338 pos, class_2680 state) {
        super(class_2591.CHEST, pos, state);
        Arrays.fill(stacks, class_1799.field_8037);
    }

    /** The menu the chest opens: a plain 9x3 container menu. */
    public class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return class_1707.method_19247(syncId, playerInventory, this);
    }

    public int method_5439() { return stacks.length; }
    public boolean method_5442() { return Arrays.stream(stacks).allMatch(class_1799::method_7960); }
    public class_1799 method_5438(int slot) { return stacks[slot]; }
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; method_5431(); }
    public class_1799 method_5441(int slot) { class_1799 taken = stacks[slot]; stacks[slot] = class_1799.field_8037; return taken; }

    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = stacks[slot];
        if (stack.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 taken = stack.method_46651(Math.min(amount, stack.method_7947()));
        stack.method_7934(taken.method_7947());
        method_5431();
        return taken;
    }

    /**
     * Always true in this stub; Minecraft's chest checks that it still exists in its world and
     * that the player is close enough.
     */
    public boolean method_5443(class_1657 player) { return true; }
    public void method_5448() { Arrays.fill(stacks, class_1799.field_8037); }
}
