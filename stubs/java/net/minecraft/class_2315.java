/** Stand-in for Minecraft 1.21.1's DispenserBlock (plain: only what this mod calls). */
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_2315 extends class_2248 {
    public static final class_2753 field_10918 = class_2741.FACING;
    /**
     * There is no default entry: an item with nothing registered gives null, unlike the game,
     * whose map falls back to dropping the item.
     */
    public static final Map<class_1792, class_2357> field_10919 = new IdentityHashMap<>();

    public class_2315(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10918); }

    public static void method_10009(class_1935 provider, class_2357 behavior) { field_10919.put(provider.method_8389(), behavior); }

    /** Registers a projectile item's dispense behaviour: it shoots the item's projectile out of the front and takes one. */
    public static void method_58681(class_1935 provider) {
        if (!(provider.method_8389() instanceof class_9463 item)) throw new IllegalArgumentException(provider.method_8389() + " not instance of class_9463");
        method_10009(provider, (pointer, stack) -> {
            class_2350 facing = pointer.comp_1969().method_11654(field_10918);
            class_2374 pos = new class_243(pointer.comp_1968().method_10263() + 0.5 + 0.7 * facing.method_10148(), pointer.comp_1968().method_10264() + 0.5 + 0.7 * facing.method_10164(), pointer.comp_1968().method_10260() + 0.5 + 0.7 * facing.method_10165());
            class_1676 projectile = item.method_58648(pointer.comp_1967(), pos, stack, facing);
            projectile.method_7485(facing.method_10148(), facing.method_10164() + 0.1F, facing.method_10165(), 1.1F, 6.0F);
            pointer.comp_1967().method_8649(projectile);
            stack.method_7934(1);
            return stack;
        });
    }
}
