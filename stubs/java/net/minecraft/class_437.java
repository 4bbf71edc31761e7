/** Stand-in for Minecraft 1.21.1's Screen (plain: init fills its children; input goes to them; render draws them). */
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public abstract class class_437 implements class_364 {
    protected final class_2561 field_22785;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_339> drawables = new ArrayList<>();
    @Nullable private class_364 focused;
    private boolean dragging;
    private boolean initialized;
    @Nullable protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public class_2561 method_25440() { return this.field_22785; }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        if (!this.initialized) {
            this.clearChildren();
            this.method_25426();
        } else {
            this.method_48640();
        }
        this.initialized = true;
        net.fabricmc.fabric.api.client.screen.v1.ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    public void method_25410(class_310 client, int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        this.method_48640();
    }

    protected void method_25426() {}

    protected void method_41843() {
        this.clearChildren();
        this.method_25426();
    }

    protected void method_48640() {}

    private void clearChildren() {
        this.children.clear();
        this.drawables.clear();
        this.focused = null;
    }

    protected <T extends class_364> T method_37063(T drawableElement) {
        if (drawableElement instanceof class_339 widget) this.drawables.add(widget);
        this.children.add(drawableElement);
        return drawableElement;
    }

    protected <T extends class_364> T method_25429(T child) {
        this.children.add(child);
        return child;
    }

    public List<? extends class_364> method_25396() { return this.children; }

    /** The live list of buttons, as Fabric's Screens.getButtons gives it: adding puts a widget on the screen. */
    public List<class_339> fabric_getButtons() {
        return new AbstractList<>() {
            @Override public class_339 get(int index) { return drawables.get(index); }
            @Override public int size() { return drawables.size(); }
            @Override public void add(int index, class_339 widget) {
                drawables.add(index, widget);
                children.add(widget);
            }
            @Override public class_339 remove(int index) {
                class_339 widget = drawables.remove(index);
                children.remove(widget);
                return widget;
            }
        };
    }

    /**
     * Minecraft draws the screen background first; this stub draws only the added widgets.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 drawable : List.copyOf(this.drawables)) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Minecraft also draws any pending tooltip afterwards; here this is a plain render.
     */
    public void method_47413(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25393() {}

    public void method_25432() {}

    public void method_25419() { this.field_22787.method_1507(null); }

    public boolean method_25422() { return true; }

    /**
     * Passes window handle 0 to the key check, where Minecraft passes the game window's handle.
     */
    public static boolean method_25442() { return class_3675.method_15987(0L, 340) || class_3675.method_15987(0L, 344); }

    /**
     * On macOS Minecraft checks the Command keys instead; this stub checks the Control keys on
     * every system.
     */
    public static boolean method_25441() { return class_3675.method_15987(0L, 341) || class_3675.method_15987(0L, 345); }

    @Nullable public class_364 method_25399() { return this.focused; }

    public void method_25395(@Nullable class_364 focused) {
        if (this.focused != null && this.focused != focused) this.focused.method_25365(false);
        if (focused != null) focused.method_25365(true);
        this.focused = focused;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && this.method_25422()) {
            this.method_25419();
            return true;
        }
        // Minecraft also moves focus with Tab and the arrow keys; here other keys only reach the
        // focused child.
        return this.focused != null && this.focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_16803(int keyCode, int scanCode, int modifiers) {
        return this.focused != null && this.focused.method_16803(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return this.focused != null && this.focused.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(this.children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                this.method_25395(child);
                if (button == 0) this.dragging = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0) this.dragging = false;
        for (class_364 child : List.copyOf(this.children)) {
            if (child.method_25405(mouseX, mouseY) && child.method_25406(mouseX, mouseY, button)) return true;
        }
        return this.focused != null && this.focused.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return this.focused != null && this.dragging && button == 0 && this.focused.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        for (class_364 child : this.children) {
            if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)) return true;
        }
        return false;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) { return true; }

    @Override
    public void method_25365(boolean focused) {}

    @Override
    public boolean method_25370() { return true; }
}
