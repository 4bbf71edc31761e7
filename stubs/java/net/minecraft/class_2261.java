/** Stand-in for Minecraft 1.21.1's PlantBlock (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_2261 extends class_2248 {
    protected class_2261(class_4970.class_2251 settings) { super(settings); }

    /** Whether the plant may stand on this floor: by default a full top face. */
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // The game instead accepts floors tagged as dirt, or farmland.
        return class_2248.isFaceFull(world, pos, class_2350.field_11036);
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 down = pos.method_10074();
        return this.method_9695(world.method_8320(down), world, down);
    }
}
