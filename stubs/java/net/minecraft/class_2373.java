/** Stand-in for Minecraft 1.21.1's TranslucentBlock (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2373 extends class_2248 {
    public static final MapCodec<class_2373> field_46477 = method_54094(class_2373::new);

    public class_2373(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected MapCodec<? extends class_2373> method_53969() { return field_46477; }

    @Override
    protected boolean method_9522(class_2680 state, class_2680 neighbor, class_2350 direction) {
        return neighbor.method_27852(this) || super.method_9522(state, neighbor, direction);
    }
}
