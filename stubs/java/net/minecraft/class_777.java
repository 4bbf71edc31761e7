/** Stand-in for Minecraft 1.21.1's BakedQuad (plain: only what this mod calls). */
package net.minecraft;

public class class_777 {
    public final int[] vertexData;
    public final int colorIndex;
    public final class_2350 face;
    public final boolean shade;

    public class_777(int[] vertexData, int colorIndex, class_2350 face, boolean shade) {
        this.vertexData = vertexData;
        this.colorIndex = colorIndex;
        this.face = face;
        this.shade = shade;
    }
}
