/** Stand-in for Minecraft 1.21.1's ConfirmScreen (plain: Yes and No buttons that answer the callback). */
package net.minecraft;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

public class class_410 extends class_437 {
    protected final BooleanConsumer field_2403;
    /**
     * This stub never draws this text, while Minecraft's screen shows it wrapped above the two
     * buttons.
     */
    private final class_2561 message;

    public class_410(BooleanConsumer callback, class_2561 title, class_2561 message) {
        super(title);
        this.field_2403 = callback;
        this.message = message;
    }

    public class_2561 getMessage() { return this.message; }

    @Override
    protected void method_25426() {
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.yes"), button -> this.field_2403.accept(true))
                .position(this.field_22789 / 2 - 155, this.field_22790 / 6 + 96).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.no"), button -> this.field_2403.accept(false))
                .position(this.field_22789 / 2 + 5, this.field_22790 / 6 + 96).method_46431());
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            this.field_2403.accept(false);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
