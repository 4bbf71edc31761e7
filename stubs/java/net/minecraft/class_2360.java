/** Stand-in for Minecraft 1.21.1's FrostedIceBlock (plain: only what this mod calls). */
package net.minecraft;

public class class_2360 extends class_2386 {
    public static final class_2758 field_11097 = class_2741.field_12497;

    public class_2360(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_11097, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11097); }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Unlike Minecraft, there is no random or neighbour-count gate, and neighbours never age.
        if (world.method_22335(pos, 0) <= 11 - state.method_11654(field_11097) || !this.method_10201(state, world, pos)) {
            world.method_39279(pos, this, 20 + random.method_43048(20));
        }
    }

    /** Ages the ice by one; at the last age it melts. Returns whether it melted. */
    public boolean method_10201(class_2680 state, class_1937 world, class_2338 pos) {
        int age = state.method_11654(field_11097);
        if (age < 3) {
            world.method_8652(pos, state.method_11657(field_11097, age + 1), 2);
            return false;
        }
        this.method_10275(state, world, pos);
        return true;
    }
}
