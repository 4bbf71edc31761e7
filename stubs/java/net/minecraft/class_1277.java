/** Stand-in for Minecraft 1.21.1's SimpleInventory (plain: only what this mod calls). */
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
    private final class_1799[] stacks;
    public int dirtyCount;

    public class_1277(int size) {
        this.stacks = new class_1799[size];
        Arrays.fill(this.stacks, class_1799.field_8037);
    }

    @Override public int method_5439() { return stacks.length; }
    @Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.field_8037; }
    /**
     * This stub stores the stack as given, while Minecraft's SimpleInventory also caps its count.
     */
    @Override public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; method_5431(); }
    @Override public void method_5431() { dirtyCount++; }
}
