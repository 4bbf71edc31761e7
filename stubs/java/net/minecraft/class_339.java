/** Stand-in for Minecraft 1.21.1's ClickableWidget (plain: bounds, message, tooltip, state and mouse handling). */
package net.minecraft;

import java.util.function.Consumer;
import org.jetbrains.annotations.Nullable;

public abstract class class_339 implements class_8021, class_364 {
    protected int field_22758;
    protected int field_22759;
    private int field_22760;
    private int field_22761;
    private class_2561 field_22756;
    protected boolean field_22762;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private boolean focused;
    @Nullable private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.field_22756 = message;
    }

    public final void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!this.field_22764) return;
        // Minecraft also requires the point to lie inside the context's scissor area when setting
        // hover, and renders the tooltip after the widget; this stub does neither, so hover
        // ignores clipping and no tooltip is drawn.
        this.field_22762 = this.inBounds(mouseX, mouseY);
        this.method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    private boolean inBounds(double mouseX, double mouseY) {
        return mouseX >= this.field_22760 && mouseY >= this.field_22761
                && mouseX < this.field_22760 + this.field_22758 && mouseY < this.field_22761 + this.field_22759;
    }

    public boolean method_49606() { return this.field_22762; }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (this.field_22763 && this.field_22764 && this.method_25351(button) && this.method_25361(mouseX, mouseY)) {
            // Minecraft plays the button click sound before calling this; the stub calls only this
            // method.
            this.method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (this.method_25351(button)) {
            this.method_25357(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (this.method_25351(button)) {
            this.method_25349(mouseX, mouseY, deltaX, deltaY);
            return true;
        }
        return false;
    }

    protected boolean method_25351(int button) { return button == 0; }

    protected boolean method_25361(double mouseX, double mouseY) {
        return this.field_22763 && this.field_22764 && this.inBounds(mouseX, mouseY);
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return this.field_22763 && this.field_22764 && this.inBounds(mouseX, mouseY);
    }

    public void method_25348(double mouseX, double mouseY) {}

    public void method_25357(double mouseX, double mouseY) {}

    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {}

    public class_2561 method_25369() { return this.field_22756; }
    public void method_25355(class_2561 message) { this.field_22756 = message; }

    public void method_47400(@Nullable class_7919 tooltip) { this.tooltip = tooltip; }
    @Nullable public class_7919 getTooltip() { return this.tooltip; }

    @Override public boolean method_25370() { return this.focused; }
    @Override public void method_25365(boolean focused) { this.focused = focused; }

    @Override public int method_46426() { return this.field_22760; }
    @Override public int method_46427() { return this.field_22761; }
    @Override public void method_46421(int x) { this.field_22760 = x; }
    @Override public void method_46419(int y) { this.field_22761 = y; }
    @Override public int method_25368() { return this.field_22758; }
    @Override public int method_25364() { return this.field_22759; }
    public void method_25358(int width) { this.field_22758 = width; }
    public int method_55442() { return this.field_22760 + this.field_22758; }
    public int method_55443() { return this.field_22761 + this.field_22759; }

    @Override
    public void method_48206(Consumer<class_339> consumer) { consumer.accept(this); }

    /** The client's text renderer, for drawing a widget's text. */
    protected static class_327 textRenderer() { return class_310.method_1551().field_1772; }
}
