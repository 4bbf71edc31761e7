/** Stand-in for Minecraft 1.21.1's DebugChart (plain: draws its label; keeps its log). */
package net.minecraft;

public abstract class class_8755 {
    protected final class_327 field_45918;
    protected final class_9191 field_45919;
    private final String label;

    protected class_8755(class_327 textRenderer, class_9191 log, String label) {
        this.field_45918 = textRenderer;
        this.field_45919 = log;
        this.label = label;
    }

    public int method_53470(int centerX) { return Math.min(240, centerX - 8); }

    /**
     * Draws only the label, while the game also plots the log's samples.
     */
    public void method_53472(class_332 context, int x, int width) {
        context.method_51433(this.field_45918, this.label, x + 1, context.method_51443() - 60, 0xFFFFFF, false);
    }
}
