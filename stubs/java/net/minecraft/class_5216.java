/** Stand-in for Minecraft 1.21.1's DoublePerlinNoiseSampler (plain: smooth seeded value noise in [-1, 1], octaves from the parameters). */
package net.minecraft;

import java.util.List;

public class class_5216 {
    private final long seed;
    private final class_5487 parameters;

    public class_5216(long seed, class_5487 parameters) { this.seed = seed; this.parameters = parameters; }

    public static class_5216 method_30846(class_5819 random, class_5487 parameters) { return new class_5216(random.method_43055(), parameters); }

    public class_5487 parameters() { return parameters; }

    public double method_27406(double x, double y, double z) {
        double sum = 0, norm = 0;
        List<Double> amplitudes = parameters.amplitudes();
        for (int i = 0; i < amplitudes.size(); i++) {
            double amplitude = amplitudes.get(i);
            if (amplitude == 0) continue;
            double scale = Math.pow(2, parameters.firstOctave() + i);
            sum += amplitude * octave(i, x * scale, y * scale, z * scale);
            norm += Math.abs(amplitude);
        }
        // DoublePerlinNoiseSampler sums two Perlin samplers with octave weights, so for the same
        // seed and parameters its values differ from these.
        return norm == 0 ? 0 : sum / norm;
    }

    /** Trilinear blend (smoothstepped) of hashed lattice values. */
    private double octave(int octave, double x, double y, double z) {
        int ix = (int) Math.floor(x), iy = (int) Math.floor(y), iz = (int) Math.floor(z);
        double fx = smooth(x - ix), fy = smooth(y - iy), fz = smooth(z - iz);
        double result = 0;
        for (int c = 0; c < 8; c++) {
            int dx = c & 1, dy = c >> 1 & 1, dz = c >> 2 & 1;
            double w = (dx == 1 ? fx : 1 - fx) * (dy == 1 ? fy : 1 - fy) * (dz == 1 ? fz : 1 - fz);
            result += w * lattice(octave, ix + dx, iy + dy, iz + dz);
        }
        return result;
    }

    private static double smooth(double t) { return t * t * (3 - 2 * t); }

    private double lattice(int octave, int x, int y, int z) {
        long h = seed ^ octave * 0x9E3779B97F4A7C15L ^ x * 0xBF58476D1CE4E5B9L ^ y * 0x94D049BB133111EBL ^ z * 0x2545F4914F6CDD1DL;
        h = (h ^ h >>> 31) * 0x7FB5D329728EA185L;
        h = (h ^ h >>> 27) * 0x81DADEF4BC2DD44DL;
        return ((h ^ h >>> 33) >>> 11) / (double) (1L << 53) * 2 - 1;
    }

    public record class_5487(int firstOctave, List<Double> amplitudes) {
        public class_5487(int firstOctave, double[] amplitudes) { this(firstOctave, java.util.Arrays.stream(amplitudes).boxed().toList()); }

        public class_5487(int firstOctave, double first, double... rest) { this(firstOctave, java.util.stream.DoubleStream.concat(java.util.stream.DoubleStream.of(first), java.util.Arrays.stream(rest)).boxed().toList()); }
    }
}
