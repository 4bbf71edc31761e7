/** Stand-in for Minecraft 1.21.1's BlockEntity (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public class_1937 method_10997() { return field_11863; }
    public void method_31662(class_1937 world) { this.field_11863 = world; }
    public class_2338 method_11016() { return field_11867; }
    public class_2680 method_11010() { return cachedState; }
    public void method_31664(class_2680 state) { this.cachedState = state; }
    public class_2591<?> method_11017() { return type; }
    /**
     * Empty here; in the game it flags the chunk for saving.
     */
    public void method_5431() {}

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {}

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {}

    /** Saves this block entity's data (what the game writes to the chunk). */
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        this.method_11007(nbt, registries);
        return nbt;
    }

    /** Loads data written by {@link #method_38244}. */
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registries) { this.method_11014(nbt, registries); }
}
