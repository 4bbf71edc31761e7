/** Stand-in for Minecraft 1.21.1's Raid (plain: only what this mod calls). */
package net.minecraft;

public class class_3765 {
    private final class_3218 world;
    private class_2338 field_16613;

    public class_3765(class_3218 world, class_2338 center) {
        this.world = world;
        this.field_16613 = center;
    }


    /** A surface spot on a ring round the centre where raiders can spawn, or null after {@code tries} misses. */
    public class_2338 method_16525(int proximity, int tries) {
        int ring = proximity == 0 ? 2 : 2 - proximity;
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int n = 0; n < tries; n++) {
            float angle = world.method_8409().method_43057() * (float) (Math.PI * 2);
            int x = field_16613.method_10263() + class_3532.method_15357(class_3532.method_15362(angle) * 32.0F * ring) + world.method_8409().method_43048(5);
            int z = field_16613.method_10260() + class_3532.method_15357(class_3532.method_15374(angle) * 32.0F * ring) + world.method_8409().method_43048(5);
            int y = world.method_8624(class_2902.class_2903.field_13202, x, z);
            pos.method_10103(x, y, z);
            // Checks only loading; the game also tests village distance and spawnability.
            if (world.method_33597(x - 10, z - 10, x + 10, z + 10)) return pos.method_10062();
        }
        return null;
    }
}
