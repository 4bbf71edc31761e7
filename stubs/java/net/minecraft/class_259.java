/** Stand-in for Minecraft 1.21.1's VoxelShapes (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public final class class_259 {
    private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));
    private static final class_265 EMPTY = new class_265(List.of());

    public static class_265 method_1077() { return FULL; }
    public static class_265 method_1073() { return EMPTY; }
    public static class_265 method_1078(class_238 box) { return new class_265(List.of(box)); }
    /**
     * Min values above max values are not checked here, unlike Minecraft, which throws
     * IllegalArgumentException.
     */
    public static class_265 method_1081(double x0, double y0, double z0, double x1, double y1, double z1) {
        return method_1078(new class_238(x0, y0, z0, x1, y1, z1));
    }

    private class_259() {}
}
