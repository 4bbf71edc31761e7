/** Stand-in for Minecraft 1.21.1's TextFieldWidget (plain: keeps its text, cursor and selection; typing, keys and clicks edit them). */
package net.minecraft;

import java.util.function.Consumer;
import org.jetbrains.annotations.Nullable;

public class class_342 extends class_339 {
    private final class_327 field_2105;
    private String field_2092 = "";
    private int field_2108 = 32;
    private boolean field_2095 = true;
    private boolean field_2094 = true;
    private int field_2103;
    private int field_2102;
    private int field_2101;
    @Nullable private Consumer<String> field_2088;
    @Nullable private class_2561 field_41859;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.field_2105 = textRenderer;
    }

    public void method_1863(Consumer<String> changedListener) { this.field_2088 = changedListener; }

    /**
     * Accepts any text, while the game's widget first tests new text against its text predicate
     * and changes nothing when that test fails; write and the erase methods here skip that test
     * too.
     */
    public void method_1852(String text) {
        this.field_2092 = text.length() > this.field_2108 ? text.substring(0, this.field_2108) : text;
        this.method_1872(false);
        this.method_1884(this.field_2102);
        this.onChanged(this.field_2092);
    }

    public String method_1882() { return this.field_2092; }

    public String method_1866() {
        int start = Math.min(this.field_2102, this.field_2101);
        int end = Math.max(this.field_2102, this.field_2101);
        return this.field_2092.substring(start, end);
    }

    public void method_1867(String text) {
        int start = Math.min(this.field_2102, this.field_2101);
        int end = Math.max(this.field_2102, this.field_2101);
        int room = this.field_2108 - this.field_2092.length() + (end - start);
        StringBuilder typed = new StringBuilder();
        for (char c : text.toCharArray()) if (c >= ' ' && c != 127 && c != '\u00a7') typed.append(c);
        String insert = typed.length() > room ? typed.substring(0, Math.max(0, room)) : typed.toString();
        this.field_2092 = new StringBuilder(this.field_2092).replace(start, end, insert).toString();
        this.method_1875(start + insert.length());
        this.method_1884(this.field_2102);
        this.onChanged(this.field_2092);
    }

    private void onChanged(String newText) {
        if (this.field_2088 != null) this.field_2088.accept(newText);
    }

    private void erase(int offset, boolean words) {
        if (words) this.method_1877(offset); else this.method_1878(offset);
    }

    public void method_1877(int wordOffset) {
        if (this.field_2092.isEmpty()) return;
        if (this.field_2101 != this.field_2102) this.method_1867("");
        else this.method_1878(this.method_1853(wordOffset) - this.field_2102);
    }

    public void method_1878(int characterOffset) {
        if (this.field_2092.isEmpty()) return;
        if (this.field_2101 != this.field_2102) {
            this.method_1867("");
            return;
        }
        int target = Math.max(0, Math.min(this.field_2092.length(), this.field_2102 + characterOffset));
        int start = Math.min(target, this.field_2102);
        int end = Math.max(target, this.field_2102);
        if (start != end) {
            this.field_2092 = new StringBuilder(this.field_2092).delete(start, end).toString();
            this.method_1883(start, false);
            this.onChanged(this.field_2092);
        }
    }

    public int method_1853(int wordOffset) { return this.method_1864(wordOffset, this.method_1881(), true); }

    private int method_1864(int wordOffset, int cursorPosition, boolean skipOverSpaces) {
        int i = cursorPosition;
        boolean backwards = wordOffset < 0;
        for (int n = 0; n < Math.abs(wordOffset); ++n) {
            if (!backwards) {
                int length = this.field_2092.length();
                i = this.field_2092.indexOf(' ', i);
                if (i == -1) i = length;
                else while (skipOverSpaces && i < length && this.field_2092.charAt(i) == ' ') ++i;
            } else {
                while (skipOverSpaces && i > 0 && this.field_2092.charAt(i - 1) == ' ') --i;
                while (i > 0 && this.field_2092.charAt(i - 1) != ' ') --i;
            }
        }
        return i;
    }

    /**
     * Moves by raw char offsets, so the cursor can stop between the two halves of a surrogate
     * pair, while the game's widget steps over such a pair as one character.
     */
    public void method_1855(int offset, boolean shiftKeyPressed) {
        this.method_1883(this.field_2102 + offset, shiftKeyPressed);
    }

    public void method_1883(int cursor, boolean shiftKeyPressed) {
        this.method_1875(cursor);
        if (!shiftKeyPressed) this.method_1884(this.field_2102);
    }

    public void method_1875(int cursor) {
        this.field_2102 = Math.max(0, Math.min(this.field_2092.length(), cursor));
        this.updateFirstCharacterIndex(this.field_2102);
    }

    public void method_1870(boolean shiftKeyPressed) { this.method_1883(0, shiftKeyPressed); }

    public void method_1872(boolean shiftKeyPressed) { this.method_1883(this.field_2092.length(), shiftKeyPressed); }

    public int method_1881() { return this.field_2102; }

    public void method_1884(int index) {
        this.field_2101 = Math.max(0, Math.min(this.field_2092.length(), index));
        this.updateFirstCharacterIndex(this.field_2101);
    }


    private void updateFirstCharacterIndex(int cursor) {
        int length = this.field_2092.length();
        if (this.field_2103 > length) this.field_2103 = length;
        int visibleEnd = this.field_2103 + this.field_2105.method_27523(this.field_2092.substring(this.field_2103), this.method_1859()).length();
        if (cursor > visibleEnd) this.field_2103 += cursor - visibleEnd;
        else if (cursor < this.field_2103) this.field_2103 = cursor;
        this.field_2103 = Math.max(0, Math.min(length, this.field_2103));
    }

    public void method_1880(int maxLength) {
        this.field_2108 = maxLength;
        if (this.field_2092.length() > maxLength) {
            this.field_2092 = this.field_2092.substring(0, maxLength);
            this.onChanged(this.field_2092);
        }
    }

    public int method_1859() { return this.field_2095 ? this.method_25368() - 8 : this.method_25368(); }

    public void method_1858(boolean drawsBackground) { this.field_2095 = drawsBackground; }

    public void method_1888(boolean editable) { this.field_2094 = editable; }

    public boolean method_20315() { return this.field_22764 && this.method_25370() && this.field_2094; }

    public void method_47404(class_2561 placeholder) { this.field_41859 = placeholder; }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!this.method_20315()) return false;
        // Select-all, copy, cut and paste fire whenever the Control bit is set, even with Shift or
        // Alt also held, while the game checks these keys through screen helpers that refuse Shift
        // and Alt and use Command instead of Control on macOS.
        boolean control = (modifiers & 2) != 0;
        boolean shift = (modifiers & 1) != 0;
        class_309 keyboard = class_310.method_1551().field_1774;
        if (control && keyCode == 65) {
            this.method_1872(false);
            this.method_1884(0);
            return true;
        }
        if (control && (keyCode == 67 || keyCode == 88)) {
            keyboard.method_1455(this.method_1866());
            if (keyCode == 88 && this.field_2094) this.method_1867("");
            return true;
        }
        if (control && keyCode == 86) {
            if (this.field_2094) this.method_1867(keyboard.method_1460());
            return true;
        }
        switch (keyCode) {
            case 259 -> { if (this.field_2094) this.erase(-1, control); }
            case 261 -> { if (this.field_2094) this.erase(1, control); }
            case 262 -> { if (control) this.method_1883(this.method_1853(1), shift); else this.method_1855(1, shift); }
            case 263 -> { if (control) this.method_1883(this.method_1853(-1), shift); else this.method_1855(-1, shift); }
            case 268 -> this.method_1870(shift);
            case 269 -> this.method_1872(shift);
            default -> { return false; }
        }
        return true;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!this.method_20315() || chr < ' ' || chr == 127 || chr == '\u00a7') return false;
        if (this.field_2094) this.method_1867(Character.toString(chr));
        return true;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        int x = (int) Math.floor(mouseX) - this.method_46426();
        if (this.field_2095) x -= 4;
        String visible = this.field_2105.method_27523(this.field_2092.substring(this.field_2103), this.method_1859());
        this.method_1883(this.field_2105.method_27523(visible, x).length() + this.field_2103, class_437.method_25442());
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = this.field_2095 ? this.method_46426() + 4 : this.method_46426();
        int y = this.field_2095 ? this.method_46427() + (this.method_25364() - 8) / 2 : this.method_46427();
        if (this.field_2092.isEmpty() && this.field_41859 != null && !this.method_25370()) {
            context.method_51439(this.field_2105, this.field_41859, x, y, 0x707070, true);
        } else {
            String visible = this.field_2105.method_27523(this.field_2092.substring(this.field_2103), this.method_1859());
            context.method_51433(this.field_2105, visible, x, y, this.field_2094 ? 0xE0E0E0 : 0x707070, true);
        }
    }
}
