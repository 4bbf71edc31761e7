/** Stand-in for Minecraft 1.21.1's DirectionalLayoutWidget (plain: places its elements in a row or a column). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_8667 implements class_8133 {
    private final boolean vertical;
    private final List<class_8021> elements = new ArrayList<>();
    private final List<class_7847> positioners = new ArrayList<>();
    private final class_7847 mainPositioner = new class_7847();
    private int spacing;
    private int x;
    private int y;

    public class_8667(int x, int y, boolean vertical) {
        this.x = x;
        this.y = y;
        this.vertical = vertical;
    }

    public static class_8667 method_52741() { return new class_8667(0, 0, true); }
    public static class_8667 method_52742() { return new class_8667(0, 0, false); }

    public class_8667 method_52735(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public class_7847 method_52740() { return this.mainPositioner; }

    public <T extends class_8021> T method_52736(T widget) {
        this.elements.add(widget);
        this.positioners.add(this.mainPositioner.copy());
        return widget;
    }

    @Override
    public void method_48227(Consumer<class_8021> consumer) { this.elements.forEach(consumer); }

    /**
     * Only each positioner's relative alignment is read here, while the game's layout also applies
     * the positioner's margins around each element.
     */
    @Override
    public void method_48222() {
        int cross = this.vertical ? this.method_25368() : this.method_25364();
        int along = this.vertical ? this.y : this.x;
        for (int i = 0; i < this.elements.size(); i++) {
            class_8021 element = this.elements.get(i);
            class_7847 positioner = this.positioners.get(i);
            if (this.vertical) {
                element.method_46421(this.x + Math.round(positioner.relativeX * (cross - element.method_25368())));
                element.method_46419(along);
                along += element.method_25364() + this.spacing;
            } else {
                element.method_46421(along);
                element.method_46419(this.y + Math.round(positioner.relativeY * (cross - element.method_25364())));
                along += element.method_25368() + this.spacing;
            }
            if (element instanceof class_8133 layout) layout.method_48222();
        }
    }

    @Override public void method_46421(int x) { this.x = x; }
    @Override public void method_46419(int y) { this.y = y; }
    @Override public int method_46426() { return this.x; }
    @Override public int method_46427() { return this.y; }

    @Override
    public int method_25368() {
        int size = 0;
        for (class_8021 e : this.elements) size = this.vertical ? Math.max(size, e.method_25368()) : size + e.method_25368();
        return this.vertical || this.elements.isEmpty() ? size : size + this.spacing * (this.elements.size() - 1);
    }

    @Override
    public int method_25364() {
        int size = 0;
        for (class_8021 e : this.elements) size = this.vertical ? size + e.method_25364() : Math.max(size, e.method_25364());
        return !this.vertical || this.elements.isEmpty() ? size : size + this.spacing * (this.elements.size() - 1);
    }
}
