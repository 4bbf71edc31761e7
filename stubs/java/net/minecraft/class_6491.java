/** Stand-in for Minecraft 1.21.1's CubicSampler (plain: a smooth weighted blend of the integer points around a position). */
package net.minecraft;

public class class_6491 {
    /** Binomial weights of the six points around a coordinate, summing to 16 per axis. */
    private static final double[] KERNEL = {0, 1, 4, 6, 4, 1, 0};

    public static class_243 method_24895(class_243 pos, class_4859 fetcher) {
        int bx = class_3532.method_15357(pos.field_1352), by = class_3532.method_15357(pos.field_1351), bz = class_3532.method_15357(pos.field_1350);
        double fx = pos.field_1352 - bx, fy = pos.field_1351 - by, fz = pos.field_1350 - bz;
        double total = 0, r = 0, g = 0, b = 0;
        for (int i = 0; i < 6; i++) {
            double wx = KERNEL[i + 1] + fx * (KERNEL[i] - KERNEL[i + 1]);
            for (int j = 0; j < 6; j++) {
                double wy = KERNEL[j + 1] + fy * (KERNEL[j] - KERNEL[j + 1]);
                for (int k = 0; k < 6; k++) {
                    double w = wx * wy * (KERNEL[k + 1] + fz * (KERNEL[k] - KERNEL[k + 1]));
                    if (w == 0) continue;
                    class_243 v = fetcher.fetch(bx + i - 2, by + j - 2, bz + k - 2);
                    r += v.field_1352 * w; g += v.field_1351 * w; b += v.field_1350 * w; total += w;
                }
            }
        }
        return new class_243(r / total, g / total, b / total);
    }

    @FunctionalInterface
    public interface class_4859 {
        class_243 fetch(int x, int y, int z);
    }
}
