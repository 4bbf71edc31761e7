/** Stand-in for Minecraft 1.21.1's FluidState (plain: only what this mod calls). */
package net.minecraft;

import java.util.Map;
import java.util.stream.Stream;

public final class class_3610 extends class_2688<class_3611, class_3610> {
    public class_3610(class_3611 fluid, Map<class_2769<?>, Comparable<?>> entries, class_2689<class_3611, ?> manager) {
        super(fluid, entries, manager);
    }

    public class_3611 method_15772() { return field_24739; }
    public boolean method_15769() { return field_24739.method_15794(); }
    public boolean method_15767(class_6862<class_3611> tag) { return field_24739.method_15791(tag); }
    public Stream<class_6862<class_3611>> method_40181() { return class_7923.field_41173.method_47983(field_24739).method_40228(); }
}
