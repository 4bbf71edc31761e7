/** Stand-in for Minecraft 1.21.1's TextWidget (plain: a line of text, left-aligned or centred). */
package net.minecraft;

public class class_7842 extends class_339 {
    private final class_327 textRenderer;
    private float horizontalAlignment = 0.5F;

    public class_7842(class_2561 message, class_327 textRenderer) {
        this(0, 0, textRenderer.getWidth(message), textRenderer.field_2000, message, textRenderer);
    }

    public class_7842(int width, int height, class_2561 message, class_327 textRenderer) {
        this(0, 0, width, height, message, textRenderer);
    }

    public class_7842(int x, int y, int width, int height, class_2561 message, class_327 textRenderer) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
        this.field_22763 = false;
    }

    public class_7842 method_48597() {
        this.horizontalAlignment = 0.5F;
        return this;
    }

    public class_7842 method_48596() {
        this.horizontalAlignment = 0.0F;
        return this;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Text wider than the widget is drawn whole here; the game trims it with an ellipsis and
        // uses the widget's set text colour instead of fixed white.
        int textWidth = this.textRenderer.getWidth(this.method_25369());
        int x = this.method_46426() + Math.round(this.horizontalAlignment * (this.method_25368() - textWidth));
        int y = this.method_46427() + (this.method_25364() - this.textRenderer.field_2000) / 2;
        context.method_51439(this.textRenderer, this.method_25369(), x, y, 0xFFFFFF, true);
    }
}
