/** Stand-in for Minecraft 1.21.1's ThreePartsLayoutWidget (plain: a header, a body and a footer over a screen). */
package net.minecraft;

import java.util.function.Consumer;

public class class_8132 implements class_8133 {
    private final class_437 screen;
    /**
     * Several header or body widgets stack in a column here, while the game's header and body draw
     * their children over one another.
     */
    private final class_8667 header = class_8667.method_52741();
    private final class_8667 body = class_8667.method_52741();
    private final class_8667 footer = class_8667.method_52742().method_52735(8);
    private int headerHeight;
    private int footerHeight;

    public class_8132(class_437 screen) { this(screen, 33); }

    public class_8132(class_437 screen, int headerFooterHeight) { this(screen, headerFooterHeight, headerFooterHeight); }

    public class_8132(class_437 screen, int headerHeight, int footerHeight) {
        this.screen = screen;
        this.headerHeight = headerHeight;
        this.footerHeight = footerHeight;
        this.header.method_52740().method_46467();
        this.body.method_52740().method_46467();
    }

    public void method_48995(int headerHeight) { this.headerHeight = headerHeight; }
    public int getHeaderHeight() { return this.headerHeight; }
    public int getContentHeight() { return this.screen.field_22790 - this.headerHeight - this.footerHeight; }

    public void method_57726(class_2561 text, class_327 textRenderer) { this.header.method_52736(new class_7842(text, textRenderer)); }

    public <T extends class_8021> T method_48992(T widget) { return this.header.method_52736(widget); }
    public <T extends class_8021> T method_48999(T widget) { return this.body.method_52736(widget); }
    public <T extends class_8021> T method_48996(T widget) { return this.footer.method_52736(widget); }

    @Override
    public void method_48227(Consumer<class_8021> consumer) {
        consumer.accept(this.header);
        consumer.accept(this.body);
        consumer.accept(this.footer);
    }

    @Override
    public void method_48222() {
        int width = this.screen.field_22789;
        this.header.method_48229((width - this.header.method_25368()) / 2, Math.max(0, (this.headerHeight - this.header.method_25364()) / 2));
        this.header.method_48222();
        int contentHeight = this.getContentHeight();
        // The body is centred between header and footer, while the game places its top 30 below
        // the header and moves it up only to stay clear of the footer.
        this.body.method_48229((width - this.body.method_25368()) / 2,
                this.headerHeight + Math.max(0, (contentHeight - this.body.method_25364()) / 2));
        this.body.method_48222();
        this.footer.method_48229((width - this.footer.method_25368()) / 2,
                this.screen.field_22790 - this.footerHeight + Math.max(0, (this.footerHeight - this.footer.method_25364()) / 2));
        this.footer.method_48222();
    }

    @Override public void method_46421(int x) {}
    @Override public void method_46419(int y) {}
    @Override public int method_46426() { return 0; }
    @Override public int method_46427() { return 0; }
    @Override public int method_25368() { return this.screen.field_22789; }
    @Override public int method_25364() { return this.screen.field_22790; }
}
