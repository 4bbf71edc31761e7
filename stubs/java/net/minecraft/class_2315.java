/** Stand-in for Minecraft 1.21.1's DispenserBlock (plain: only what this mod calls). */
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_2315 extends class_2248 {
    public static final class_2753 field_10918 = class_2741.FACING;
    public static final Map<class_1792, class_2357> field_10919 = new IdentityHashMap<>();

    public class_2315(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10918); }

    public static void method_10009(class_1935 provider, class_2357 behavior) { field_10919.put(provider.method_8389(), behavior); }

    /** Registers a projectile item's dispense behaviour; this stand-in only takes one from the stack (it has no ProjectileItem to spawn from). */
    public static void method_58681(class_1935 provider) {
        method_10009(provider, (pointer, stack) -> {
            stack.method_7934(1);
            return stack;
        });
    }
}
