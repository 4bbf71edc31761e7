/** Stand-in for Minecraft 1.21.1's ClientChunkManager (plain: only what this mod calls). */
package net.minecraft;

public class class_631 extends class_2802 {
    private final class_3568 lighting;

    /**
     * loadDistance is ignored here; the game sizes its loaded-chunk map from it.
     */
    public class_631(class_638 world, int loadDistance) { this.lighting = new class_3568(world); }

    @Override public class_3568 method_12130() { return lighting; }
}
