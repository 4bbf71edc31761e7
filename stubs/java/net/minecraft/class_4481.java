/** Stand-in for Minecraft 1.21.1's BeehiveBlock (plain: only what this mod calls). */
package net.minecraft;

public class class_4481 extends class_2248 {
    public static final class_2758 field_20420 = class_2741.HONEY_LEVEL;

    public class_4481(class_4970.class_2251 settings) { super(settings); }

    /**
     * Minecraft also appends FACING.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_20420); }
}
