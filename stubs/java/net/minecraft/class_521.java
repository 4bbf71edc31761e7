/** Stand-in for Minecraft 1.21.1's PackListWidget (plain: a list of packs; clicking one moves it to the other list). */
package net.minecraft;

public class class_521 extends class_350<class_521.ResourcePackEntry> {
    private final class_2561 title;

    public class_521(class_310 client, class_5375 screen, int width, int height, class_2561 title) {
        super(client, width, height, 33, 36);
        this.title = title;
    }


    @Override
    public int method_25322() { return this.method_25368(); }

    /** Stand-in helper: shows a pack at the end of the list. */
    public void addPack(class_5369.class_5371 pack) { this.method_25321(new ResourcePackEntry(pack)); }

    public static class ResourcePackEntry extends class_350.class_351<ResourcePackEntry> {
        private final class_5369.class_5371 pack;

        ResourcePackEntry(class_5369.class_5371 pack) { this.pack = pack; }

        public class_5369.class_5371 pack() { return this.pack; }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                 int mouseX, int mouseY, boolean hovered, float tickDelta) {
            class_327 textRenderer = class_310.method_1551().field_1772;
            context.method_51439(textRenderer, this.pack.method_29650(), x + 34, y + 1, 0xFFFFFF, true);
            context.method_51439(textRenderer, this.pack.method_29651(), x + 34, y + 12, 0x808080, true);
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            // Any click with any button toggles the pack, while PackListWidget only moves a pack
            // on clicks over its icon and may ask to confirm.
            this.pack.toggle();
            return true;
        }
    }
}
