/** Stand-in for Minecraft 1.21.1's Properties (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public class class_2741 {
    public static final class_2758 field_12497 = class_2758.method_11867("age", 0, 3);
    public static final class_2753 field_28062 = class_2753.method_11844("vertical_direction", List.of(class_2350.field_11036, class_2350.field_11033));
    // the vanilla properties of the stand-in blocks below (readable names: this mod does not name them)
    public static final class_2746 HAS_RECORD = class_2746.method_11825("has_record");
    public static final class_2746 POWERED = class_2746.method_11825("powered");
    public static final class_2758 NOTE = class_2758.method_11867("note", 0, 24);
    public static final class_2758 HONEY_LEVEL = class_2758.method_11867("honey_level", 0, 5);
    public static final class_2754<class_2766> INSTRUMENT = class_2754.method_11850("instrument", class_2766.class);
    public static final class_2753 FACING = class_2753.method_11844("facing", List.of(class_2350.values()));
}
