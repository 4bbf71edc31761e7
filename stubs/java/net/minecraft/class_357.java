/** Stand-in for Minecraft 1.21.1's SliderWidget (plain: keeps a value from 0 to 1, set by click, drag or arrow keys). */
package net.minecraft;

public abstract class class_357 extends class_339 {
    public double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        this.method_25345(mouseX);
    }

    /**
     * Releasing the mouse does nothing here, while the game's slider plays the click sound on
     * release.
     */
    @Override
    public void method_25357(double mouseX, double mouseY) {
    }

    @Override
    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
        this.method_25345(mouseX);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 263 || keyCode == 262) {
            float step = keyCode == 263 ? -1.0F : 1.0F;
            this.method_25347(this.field_22753 + step / (this.method_25368() - 8));
            return true;
        }
        return false;
    }

    private void method_25345(double mouseX) {
        this.method_25347((mouseX - (this.method_46426() + 4)) / (this.method_25368() - 8));
    }

    private void method_25347(double value) {
        double old = this.field_22753;
        this.field_22753 = Math.max(0.0, Math.min(1.0, value));
        if (old != this.field_22753) this.method_25344();
        this.method_25346();
    }

    /**
     * Only the label is drawn here, while the game's slider also draws its track and handle.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(textRenderer(), this.method_25369(), this.method_46426() + this.method_25368() / 2,
                this.method_46427() + (this.method_25364() - 8) / 2, this.field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }
}
