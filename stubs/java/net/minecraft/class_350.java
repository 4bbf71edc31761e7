/** Stand-in for Minecraft 1.21.1's EntryListWidget (plain: a scrolling column of entries that get the clicks on them). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public abstract class class_350<E extends class_350.class_351<E>> extends class_339 {
    protected final class_310 field_22740;
    protected final int field_22741;
    private final List<E> entries = new ArrayList<>();
    private double scrollAmount;
    private boolean field_22750;
    @Nullable private E focusedEntry;

    public class_350(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43473());
        this.field_22740 = client;
        this.field_22741 = itemHeight;
    }

    public List<E> method_25396() { return this.entries; }

    protected int method_25321(E entry) {
        this.entries.add(entry);
        this.positionEntries();
        return this.entries.size() - 1;
    }

    /**
     * Keeps focusedEntry; the game also clears its selected entry here.
     */
    protected void method_25339() { this.entries.clear(); }

    public int method_25322() { return 220; }

    public int method_25342() { return this.method_46426() + this.method_25368() / 2 - this.method_25322() / 2 + 2; }

    protected int method_25337(int index) { return this.method_46427() + 4 - (int) this.scrollAmount + index * this.field_22741; }

    protected int method_25329() { return this.method_25342() + this.method_25322() + 6; }

    public int method_25331() { return Math.max(0, this.entries.size() * this.field_22741 + 4 - (this.method_25364() - 4)); }

    public double method_25341() { return this.scrollAmount; }

    public void method_25307(double amount) {
        this.scrollAmount = Math.max(0.0, Math.min(this.method_25331(), amount));
        this.positionEntries();
    }

    /** Places the list over the screen's content area. */
    public void position(int width, class_8132 layout) {
        this.field_22758 = width;
        this.field_22759 = layout.getContentHeight();
        this.method_48229(0, layout.getHeaderHeight());
        this.method_25307(this.scrollAmount);
    }

    /** Lets every entry lay out its widgets at its row. */
    protected void positionEntries() {
        for (int i = 0; i < this.entries.size(); i++) {
            this.entries.get(i).position(this.method_25342(), this.method_25337(i), this.method_25322());
        }
    }

    @Nullable
    protected E method_25308(double mouseX, double mouseY) {
        int left = this.method_25342();
        int row = (int) Math.floor((mouseY - this.method_46427() - 4 + this.scrollAmount) / this.field_22741);
        if (mouseX < left || mouseX >= left + this.method_25322() || mouseY < this.method_46427() || mouseY >= this.method_55443()) return null;
        return row >= 0 && row < this.entries.size() ? this.entries.get(row) : null;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!this.method_25405(mouseX, mouseY)) return false;
        this.positionEntries();
        if (button == 0 && this.method_25331() > 0 && mouseX >= this.method_25329() && mouseX < this.method_25329() + 6) {
            this.field_22750 = true;
            return true;
        }
        E entry = this.method_25308(mouseX, mouseY);
        if (entry != null && entry.method_25402(mouseX, mouseY, button)) {
            this.focusedEntry = entry;
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        this.field_22750 = false;
        return this.focusedEntry != null && this.focusedEntry.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (this.field_22750) {
            this.method_25307(this.scrollAmount + deltaY * Math.max(1, this.method_25331()) / Math.max(1, this.method_25364()));
            return true;
        }
        return this.focusedEntry != null && this.focusedEntry.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        this.method_25307(this.scrollAmount - verticalAmount * this.field_22741 / 2.0);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return this.focusedEntry != null && this.focusedEntry.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return this.focusedEntry != null && this.focusedEntry.method_25400(chr, modifiers);
    }

    /**
     * Draws only the rows in view, with no clipping, background or scrollbar; the game clips rows
     * to the list and draws those.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        this.positionEntries();
        for (int i = 0; i < this.entries.size(); i++) {
            int top = this.method_25337(i);
            if (top + this.field_22741 >= this.method_46427() && top <= this.method_55443()) {
                E entry = this.entries.get(i);
                entry.method_25343(context, i, top, this.method_25342(), this.method_25322(), this.field_22741 - 4, mouseX, mouseY,
                        entry == this.method_25308(mouseX, mouseY), delta);
            }
        }
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        private boolean focused;

        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float tickDelta);

        /** Lays out the entry's widgets at its row (stand-in: the game does this while rendering). */
        public void position(int x, int y, int width) {}

        @Override public void method_25365(boolean focused) { this.focused = focused; }
        @Override public boolean method_25370() { return this.focused; }
    }
}
