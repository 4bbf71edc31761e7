/** Stand-in for Minecraft 1.21.1's HandledScreen (plain: draws its handler's slots, finds the hovered slot, draws the highlight). */
package net.minecraft;

import java.util.List;
import org.jetbrains.annotations.Nullable;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected final T field_2797;
    protected final class_1661 field_29347;
    protected int field_2776;
    protected int field_2800;
    @Nullable protected class_1735 field_2787;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = inventory;
    }

    @Override
    protected void method_25426() {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        this.field_2787 = null;
        for (class_1735 slot : this.field_2797.field_7761) {
            if (slot.method_51306()) this.method_2385(context, slot);
            if (this.method_2387(slot, mouseX, mouseY) && slot.method_51306()) {
                this.field_2787 = slot;
                method_33285(context, this.field_2776 + slot.field_7873, this.field_2800 + slot.field_7872, 0);
            }
        }
        this.method_2388(context, mouseX, mouseY);
        if (this.field_2787 != null && this.field_2787.method_7681()) {
            List<class_2561> tooltip = this.method_51454(this.field_2787.method_7677());
            for (int i = 0; i < tooltip.size(); i++) context.method_51439(this.field_22793, tooltip.get(i), mouseX + 12, mouseY - 12 + i * 10, 0xFFFFFF, true);
        }
    }

    private void method_2385(class_332 context, class_1735 slot) {
        // Writes the stack's name as plain text at the slot corner, where HandledScreen draws the
        // item icon and count instead.
        if (slot.method_7681()) context.method_51439(this.field_22793, slot.method_7677().method_7964(), this.field_2776 + slot.field_7873, this.field_2800 + slot.field_7872, 0xFFFFFF, false);
    }

    public static void method_33285(class_332 context, int x, int y, int z) {
        context.method_25294(x, y, x + 16, y + 16, -2130706433);
    }

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, this.field_22785, this.field_2776 + 8, this.field_2800 + 6, 0x404040, false);
    }

    private boolean method_2387(class_1735 slot, double pointX, double pointY) {
        double x = pointX - this.field_2776;
        double y = pointY - this.field_2800;
        return x >= slot.field_7873 - 1 && x < slot.field_7873 + 16 + 1 && y >= slot.field_7872 - 1 && y < slot.field_7872 + 16 + 1;
    }

    protected List<class_2561> method_51454(class_1799 stack) {
        return List.of(stack.method_7964());
    }

    @Override
    public T method_17577() { return this.field_2797; }
}
