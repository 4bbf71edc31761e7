/** Stand-in for Minecraft 1.21.1's BedBlock (plain: only what this mod calls). */
package net.minecraft;

public class class_2244 extends class_2248 {
    public class_2244(class_4970.class_2251 settings) { super(settings); }

    @Override
    public void method_21760(class_1922 world, class_1297 entity) {
        if (entity.method_5715()) super.method_21760(world, entity);
        else this.method_21838(entity);
    }

    /** A falling entity bounces back up at 0.66 of its speed (0.8 of that for non-living ones). */
    private void method_21838(class_1297 entity) {
        class_243 velocity = entity.method_18798();
        if (velocity.field_1351 < 0.0) {
            double factor = entity instanceof class_1309 ? 1.0 : 0.8;
            entity.method_18800(velocity.field_1352, -velocity.field_1351 * 0.66F * factor, velocity.field_1350);
        }
    }
}
