/** Stand-in for Minecraft 1.21.1's VertexFormats (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public class class_290 {
    public static final class_293 field_1576 = new class_293("position_color", List.of("Position", "Color"));
    public static final class_293 field_1577 = new class_293("position_texture_color_normal", List.of("Position", "UV0", "Color", "Normal"));
}
