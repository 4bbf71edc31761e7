/** Stand-in for Minecraft 1.21.1's PressableWidget (plain: a click, Enter or Space presses it). */
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void method_25348(double mouseX, double mouseY) { this.method_25306(); }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!this.field_22763 || !this.field_22764) return false;
        // Unlike Minecraft, no click sound plays.
        if (keyCode == 257 || keyCode == 32 || keyCode == 335) {
            this.method_25306();
            return true;
        }
        return false;
    }

    /**
     * Minecraft also draws the button background; here only the label is drawn.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(textRenderer(), this.method_25369(), this.method_46426() + this.method_25368() / 2,
                this.method_46427() + (this.method_25364() - 8) / 2, this.field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }
}
