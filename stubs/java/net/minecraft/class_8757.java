/** Stand-in for Minecraft 1.21.1's RenderingChart (plain: draws its label; keeps its log). */
package net.minecraft;

public class class_8757 {
    private final class_327 textRenderer;
    private final class_9191 log;

    public class_8757(class_327 textRenderer, class_9191 log) {
        this.textRenderer = textRenderer;
        this.log = log;
    }

    public class_9191 getLog() { return this.log; }

    public int getWidth(int centerX) { return Math.min(240, centerX - 8); }

    public void render(class_332 context, int x, int width) {
        context.method_51433(this.textRenderer, "FPS", x + 1, context.method_51443() - 60, 0xFFFFFF, false);
    }
}
