/** Stand-in for Minecraft 1.21.1's DebugRenderer (plain: only what this mod calls). */
package net.minecraft;

public class class_863 {
    public boolean field_4531;

    public class_863() {}
    /**
     * The client is ignored; the game builds its debug renderers from it.
     */
    public class_863(class_310 client) {}
}
