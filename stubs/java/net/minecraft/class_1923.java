/** Stand-in for Minecraft 1.21.1's ChunkPos (plain: only what this mod calls). */
package net.minecraft;

public class class_1923 {
    public final int field_9181;
    public final int field_9180;

    public class_1923(int x, int z) { this.field_9181 = x; this.field_9180 = z; }
    public class_1923(class_2338 pos) { this(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    public static long method_8331(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }
    public long method_8324() { return method_8331(field_9181, field_9180); }
    public int method_17885() { return field_9181 >> 5; }
    public int method_17886() { return field_9180 >> 5; }
    public int method_17887() { return field_9181 & 31; }
    public int method_17888() { return field_9180 & 31; }

    @Override public boolean equals(Object o) { return o instanceof class_1923 p && p.field_9181 == field_9181 && p.field_9180 == field_9180; }
    /**
     * Hashes the packed long, unlike Minecraft's own mixing formula, so hash-based ordering can
     * differ.
     */
    @Override public int hashCode() { return Long.hashCode(method_8324()); }
    @Override public String toString() { return "[" + field_9181 + ", " + field_9180 + "]"; }
}
