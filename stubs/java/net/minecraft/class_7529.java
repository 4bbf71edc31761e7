/** Stand-in for Minecraft 1.21.1's EditBoxWidget (plain: a multi-line text box that keeps its text). */
package net.minecraft;

public class class_7529 extends class_339 {
    private final class_327 textRenderer;
    private final class_2561 placeholder;
    private String text = "";

    public class_7529(class_327 textRenderer, int x, int y, int width, int height, class_2561 placeholder, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
        this.placeholder = placeholder;
    }

    public String getText() { return this.text; }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!this.field_22763 || !this.method_25370() || chr < ' ') return false;
        // Each typed character is appended at the end, with no cursor, selection or length limit,
        // unlike Minecraft, which inserts at the cursor.
        this.text += chr;
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        if (this.text.isEmpty()) context.method_51439(this.textRenderer, this.placeholder, this.method_46426() + 4, this.method_46427() + 4, 0x707070, false);
        else context.method_51433(this.textRenderer, this.text, this.method_46426() + 4, this.method_46427() + 4, 0xE0E0E0, false);
    }
}
