/** Stand-in for Minecraft 1.21.1's GameEvent (plain: only what this mod calls). */
package net.minecraft;

public final class class_5712 {
    public static final class_6880.class_6883<class_5712> field_28165 = register("block_destroy");
    public static final class_6880.class_6883<class_5712> field_28733 = register("block_change");
    public static final class_6880.class_6883<class_5712> field_28730 = register("shear");
    public static final class_6880.class_6883<class_5712> field_28735 = register("eat");

    private final int notificationRadius;

    public class_5712(int notificationRadius) { this.notificationRadius = notificationRadius; }

    private static class_6880.class_6883<class_5712> register(String path) {
        return class_2378.method_47985(class_7923.field_41171, class_2960.method_60656(path), new class_5712(16));
    }

    public record class_7397(class_1297 sourceEntity, class_2680 affectedState) {
        public static class_7397 method_43285(class_1297 entity) { return new class_7397(entity, null); }
        public static class_7397 method_43286(class_1297 entity, class_2680 state) { return new class_7397(entity, state); }
        public static class_7397 method_43287(class_2680 state) { return new class_7397(null, state); }
    }
}
