/** Stand-in for Minecraft 1.21.1's AxisGridWidget (plain: spreads its elements over a fixed width or height). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_7849 implements class_8133 {
    private final class_7851 axis;
    private final List<class_8021> elements = new ArrayList<>();
    private int x;
    private int y;
    private final int width;
    private final int height;

    public class_7849(int width, int height, class_7851 axis) {
        this.width = width;
        this.height = height;
        this.axis = axis;
    }

    public <T extends class_8021> T method_46495(T widget) {
        this.elements.add(widget);
        return widget;
    }

    @Override
    public void method_48227(Consumer<class_8021> consumer) { this.elements.forEach(consumer); }

    @Override
    public void method_48222() {
        boolean horizontal = this.axis == class_7851.field_40789;
        int total = 0;
        for (class_8021 e : this.elements) total += horizontal ? e.method_25368() : e.method_25364();
        int free = (horizontal ? this.width : this.height) - total;
        // Integer division drops the remainder (7 free pixels, 3 gaps: 2 each, 1 left over); the
        // game spreads it across the gaps.
        int gap = this.elements.size() > 1 ? free / (this.elements.size() - 1) : 0;
        int along = horizontal ? this.x : this.y;
        for (class_8021 e : this.elements) {
            if (horizontal) {
                e.method_46421(along);
                // Centred here; the game aligns by the element's positioner, top or left by
                // default.
                e.method_46419(this.y + (this.height - e.method_25364()) / 2);
                along += e.method_25368() + gap;
            } else {
                e.method_46419(along);
                e.method_46421(this.x + (this.width - e.method_25368()) / 2);
                along += e.method_25364() + gap;
            }
            if (e instanceof class_8133 layout) layout.method_48222();
        }
    }

    @Override public void method_46421(int x) { this.x = x; }
    @Override public void method_46419(int y) { this.y = y; }
    @Override public int method_46426() { return this.x; }
    @Override public int method_46427() { return this.y; }
    @Override public int method_25368() { return this.width; }
    @Override public int method_25364() { return this.height; }

    public enum class_7851 {
        field_40789, field_40788
    }
}
