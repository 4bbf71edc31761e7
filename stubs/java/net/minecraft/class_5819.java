/** Stand-in for Minecraft 1.21.1's Random (plain: a seeded java.util.Random behind the interface). */
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43049(long seed) {
        // This wraps java.util.Random and allows use from any thread, unlike the game's seeded
        // random, which throws when two threads use it at once.
        java.util.Random random = new java.util.Random(seed);
        return new class_5819() {
            @Override public int method_43048(int bound) { return random.nextInt(bound); }
            @Override public float method_43057() { return random.nextFloat(); }
            @Override public double method_43058() { return random.nextDouble(); }
            @Override public double method_43059() { return random.nextGaussian(); }
            @Override public boolean method_43056() { return random.nextBoolean(); }
            @Override public long method_43055() { return random.nextLong(); }
        };
    }

    static class_5819 method_43047() { return method_43049(System.nanoTime()); }

    int method_43048(int bound);

    float method_43057();

    double method_43058();

    double method_43059();

    boolean method_43056();

    long method_43055();
}
