/** Stand-in for Minecraft 1.21.1's Slot (plain: only what this mod calls). */
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int index;
    public final int field_7873;
    public final int field_7872;
    public int field_7874;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() { return field_7871.method_5438(index); }
    public boolean method_7681() { return !method_7677().method_7960(); }
    /**
     * Unlike Minecraft's Slot, this skips markDirty after setting the stack.
     */
    public void method_7673(class_1799 stack) { field_7871.method_5447(index, stack); }
    public boolean method_51306() { return true; }
}
