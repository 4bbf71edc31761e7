/** Stand-in for Minecraft 1.21.1's DrawContext (plain: records the texts and sprites drawn; draws nothing). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public class class_332 {
    private final class_310 client;
    private final class_4587 matrices = new class_4587();
    /** Everything drawn, in order: a String for text, a class_2960 for a sprite, an Integer colour for a fill. */
    public final List<Draw> draws = new ArrayList<>();

    public record Draw(Object content, int x, int y, int width, int height, int color) {}

    public class_332(class_310 client) { this.client = client; }

    public int method_51421() { return this.client.method_22683().method_4486(); }
    public int method_51443() { return this.client.method_22683().method_4502(); }
    public class_4587 method_51448() { return this.matrices; }

    public int method_51433(class_327 textRenderer, @Nullable String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        int width = textRenderer.method_1727(text);
        this.draws.add(new Draw(text, x, y, width, textRenderer.field_2000, color));
        return x + width + (shadow ? 1 : 0);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return this.method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return this.method_51439(textRenderer, text, x, y, color, true);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        this.method_51439(textRenderer, text, centerX - textRenderer.getWidth(text) / 2, y, color, true);
    }

    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        this.draws.add(new Draw(sprite, x, y, width, height, -1));
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        this.draws.add(new Draw(texture, x, y, width, height, -1));
    }

    /** A filled rectangle is recorded with its colour (an Integer) as the content. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Corners are not put in order as Minecraft does, so reversed corners give a negative
        // width or height.
        this.draws.add(new Draw(color, x1, y1, x2 - x1, y2 - y1, color));
    }

    public void method_51441(class_327 textRenderer, @Nullable class_2583 style, int x, int y) {
        // Draws and records nothing, where Minecraft shows the hover tooltip of the style.
        if (style == null) return;
    }

    /** Stand-in helpers: the texts and the sprites drawn so far. */
    public List<String> texts() {
        return this.draws.stream().filter(d -> d.content() instanceof String).map(d -> (String) d.content()).toList();
    }

    public List<class_2960> sprites() {
        return this.draws.stream().filter(d -> d.content() instanceof class_2960).map(d -> (class_2960) d.content()).toList();
    }
}
