/** Stand-in for Minecraft 1.21.1's Mouse (plain: button, move and scroll events go to the screen or the key bindings). */
package net.minecraft;

public class class_312 {
    private final class_310 client;
    private double x;
    private double y;
    private int activeButton = -1;

    public class_312(class_310 client) { this.client = client; }

    private double scaledX() { return this.x * this.client.method_22683().method_4486() / this.client.method_22683().method_4489(); }
    private double scaledY() { return this.y * this.client.method_22683().method_4502() / this.client.method_22683().method_4506(); }

    public void method_1601(long window, int button, int action, int mods) {
        if (window != this.client.method_22683().method_4490()) return;
        boolean pressed = action == 1;
        if (pressed) this.activeButton = button;
        else if (this.activeButton == button) this.activeButton = -1;
        class_437 screen = this.client.field_1755;
        if (screen != null) {
            if (pressed) screen.method_25402(this.scaledX(), this.scaledY(), button);
            else screen.method_25406(this.scaledX(), this.scaledY(), button);
            return;
        }
        // Without a screen the button goes straight to the key bindings; Minecraft also locks the
        // cursor here.
        class_3675.class_306 key = class_3675.class_307.field_1672.method_1447(button);
        class_304.method_1416(key, pressed);
        if (pressed) class_304.method_1420(key);
    }

    public void method_1600(long window, double x, double y) {
        if (window != this.client.method_22683().method_4490()) return;
        double scale = this.client.method_22683().method_4486() / (double) this.client.method_22683().method_4489();
        double deltaX = (x - this.x) * scale;
        double deltaY = (y - this.y) * scale;
        this.x = x;
        this.y = y;
        class_437 screen = this.client.field_1755;
        if (screen != null && this.activeButton != -1) screen.method_25403(this.scaledX(), this.scaledY(), this.activeButton, deltaX, deltaY);
    }

    /**
     * Ignores the wheel sensitivity option and does nothing without a screen, unlike Minecraft,
     * which scales the amounts and scrolls the hotbar.
     */
    public void method_1598(long window, double horizontal, double vertical) {
        if (window != this.client.method_22683().method_4490()) return;
        class_437 screen = this.client.field_1755;
        if (screen != null) screen.method_25401(this.scaledX(), this.scaledY(), horizontal, vertical);
    }

    public double method_1603() { return this.x; }
    public double method_1604() { return this.y; }
}
