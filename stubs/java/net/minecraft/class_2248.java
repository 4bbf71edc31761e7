/** Stand-in for Minecraft 1.21.1's Block (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    public static final MapCodec<class_2248> field_46280 = method_54094(class_2248::new);
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() { return field_46280; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    public final class_2680 method_9564() { return defaultState; }

    protected final void method_9590(class_2680 state) { this.defaultState = state; }

    public class_2689<class_2248, class_2680> method_9595() { return field_10647; }

    public class_2680 method_9605(class_1750 context) { return method_9564(); }

    public static class_265 method_9541(double x0, double y0, double z0, double x1, double y1, double z1) { return class_259.method_1081(x0 / 16, y0 / 16, z0 / 16, x1 / 16, y1 / 16, z1 / 16); }

    /** The state with the given state's values for the properties both blocks have. */
    public class_2680 method_34725(class_2680 state) {
        class_2680 result = method_9564();
        for (class_2769<?> property : state.method_26204().method_9595().method_11659())
            if (result.method_28498(property)) result = copy(state, result, property);
        return result;
    }

    private static <T extends Comparable<T>> class_2680 copy(class_2680 from, class_2680 to, class_2769<T> property) {
        return to.method_11657(property, from.method_11654(property));
    }

    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {}

    public void method_21760(class_1922 world, class_1297 entity) { entity.method_18800(entity.method_18798().field_1352, 0.0, entity.method_18798().field_1350); }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}

    public float method_9499() { return field_23155.slipperiness; }

    /**
     * Looks up the item registered under the block's own id, unlike the game, which takes the item
     * registered as this block's block item.
     */
    public class_1792 method_8389() { return class_7923.field_41178.method_10223(class_7923.field_41175.method_10221(this)); }

    /** Whether the face of the block at pos covers the small centre square (2x2 pixels) of that side. */
    public static boolean method_20044(class_4538 world, class_2338 pos, class_2350 side) {
        return covers(world, pos, side, 7.0 / 16.0, 9.0 / 16.0);
    }

    /** Whether the face of the block at pos covers the whole of that side. */
    public static boolean isFaceFull(class_1922 world, class_2338 pos, class_2350 side) { return covers(world, pos, side, 0.0, 1.0); }

    /**
     * Each box is tested alone, so a face covered only by several boxes together counts as not
     * covered; the game tests the face's combined shape.
     */
    private static boolean covers(class_1922 world, class_2338 pos, class_2350 side, double from, double to) {
        class_2680 state = world.method_8320(pos);
        int dx = side.method_10148(), dy = side.method_10164(), dz = side.method_10165();
        for (class_238 box : state.method_26234(world, pos).boxes()) {
            boolean touches = dx > 0 ? box.field_1320 >= 1 : dx < 0 ? box.field_1323 <= 0
                    : dy > 0 ? box.field_1325 >= 1 : dy < 0 ? box.field_1322 <= 0 : dz > 0 ? box.field_1324 >= 1 : box.field_1321 <= 0;
            boolean x = dx != 0 || box.field_1323 <= from && box.field_1320 >= to;
            boolean y = dy != 0 || box.field_1322 <= from && box.field_1325 >= to;
            boolean z = dz != 0 || box.field_1321 <= from && box.field_1324 >= to;
            if (touches && x && y && z) return true;
        }
        return false;
    }

    @Override public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id != null ? id : getClass().getSimpleName()) + "}";
    }
}
