/** Stand-in for Minecraft 1.21.1's MultiValueDebugSampleLogImpl (plain: only what this mod calls). */
package net.minecraft;

public class class_9191 {
    private final int dimensions;

    public class_9191(int dimensions) { this.dimensions = dimensions; }

}
