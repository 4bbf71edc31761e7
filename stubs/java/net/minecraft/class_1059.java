/** Stand-in for Minecraft 1.21.1's SpriteAtlasTexture (plain: only what this mod calls). */
package net.minecraft;

public class class_1059 extends class_1044 {
    public static final class_2960 field_5275 = class_2960.method_60655("minecraft", "textures/atlas/blocks.png");
    private final class_2960 id;

    public class_1059(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() { return this.id; }
}
