/** Stand-in for Minecraft 1.21.1's WorldChunk (plain: only what this mod calls). */
package net.minecraft;

/** A view of one 16x16 column of its world's block map. */
public class class_2818 {
    private final class_1937 world;
    private final class_1923 pos;
    public long inhabitedTime;
    public boolean oldNoise;

    public class_2818(class_1937 world, class_1923 pos) { this.world = world; this.pos = pos; }

    public class_1923 method_12004() { return pos; }
    public boolean method_12223() { return false; }
    public long method_12033() { return inhabitedTime; }
    public boolean method_39297() { return oldNoise; }

    public int method_12005(class_2902.class_2903 type, int x, int z) {
        return world.method_8624(type, (pos.field_9181 << 4) + (x & 15), (pos.field_9180 << 4) + (z & 15));
    }
}
