/** Stand-in for Minecraft 1.21.1's DebugHud (plain: the F3 overlay's state, charts and lines; draws the lines as text). */
package net.minecraft;

import net.minecraft.client.ClientBrandRetriever;

public class class_340 {
    private final class_310 field_2079;
    private final class_327 textRenderer;
    private boolean showDebugHud;
    private boolean field_45989;
    private boolean field_45990;
    private boolean field_45991;
    private final class_9191 field_45993 = new class_9191(1);
    private final class_8757 field_45910;
    private final class_8758 field_45911;
    private final class_8756 field_45912;
    private final class_8759 field_45913;
    /** How often the chunk cache was cleared (stand-in). */
    public int chunkResets;

    public class_340(class_310 client) {
        this.field_2079 = client;
        this.textRenderer = client.field_1772;
        this.field_45910 = new class_8757(this.textRenderer, new class_9191(1));
        this.field_45911 = new class_8758(this.textRenderer, new class_9191(1));
        this.field_45912 = new class_8756(this.textRenderer, new class_9191(1));
        this.field_45913 = new class_8759(this.textRenderer, this.field_45993);
    }

    public void method_1842() {
        this.chunkResets++;
    }

    /**
     * Draws only five fixed lines as plain text, with no dark background and no right-hand column,
     * while the game's debug overlay draws many more lines on both sides of the screen over a
     * background.
     */
    public void method_1846(class_332 context) {
        int y = 2;
        for (String line : new String[]{
                "Minecraft " + this.field_2079.method_1515() + " (" + this.field_2079.method_1515() + "/" + ClientBrandRetriever.getClientModName() + ")",
                this.field_2079.method_47599() + " fps",
                this.field_2079.field_1769.method_3289(),
                this.field_2079.field_1769.method_3272(),
                "P: " + this.field_2079.field_1713.method_3052()}) {
            context.method_51433(this.textRenderer, line, 2, y, 0xE0E0E0, false);
            y += this.textRenderer.field_2000;
        }
        int half = context.method_51421() / 2;
        if (this.field_45990) {
            this.field_45910.method_53472(context, 0, this.field_45910.method_53470(half));
            this.field_45913.method_53472(context, context.method_51421() - this.field_45913.method_53470(half), this.field_45913.method_53470(half));
        }
        if (this.field_45991) {
            this.field_45912.method_53472(context, 0, this.field_45912.method_53470(half));
            this.field_45911.method_53472(context, context.method_51421() - this.field_45911.method_53470(half), this.field_45911.method_53470(half));
        }
    }

    public boolean method_53536() { return this.showDebugHud; }

    public void method_53539() { this.showDebugHud = !this.showDebugHud; }

    /** F3+1, F3+2 and F3+3 (stand-in helpers). */
    public void toggleRenderingChart() { this.field_45989 = !this.field_45989; }
    public void toggleRenderingAndTickCharts() { this.field_45990 = !this.field_45990; }
    public void togglePacketSizeAndPingCharts() { this.field_45991 = !this.field_45991; }
}
