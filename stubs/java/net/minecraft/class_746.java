/** Stand-in for Minecraft 1.21.1's ClientPlayerEntity (plain: movement keys drive sprinting, double-tap sprint and fly toggle). */
package net.minecraft;

public class class_746 extends class_742 {
    protected final class_310 field_3937;
    public final class_634 field_3944;
    private int field_3935;
    private int field_7489;
    private boolean forwardInput;
    private boolean jumpingInput;
    private int underwaterVisibilityTicks;
    /** The cave-sound mood, 0 to 1 (stand-in: set directly). */
    public float mood;
    /** The permission level the server sent (stand-in: set directly). */
    public int permissionLevel;

    public class_746(class_310 client, class_638 world, class_634 networkHandler) {
        super(world, networkHandler.getProfile());
        this.field_3937 = client;
        this.field_3944 = networkHandler;
    }

    @Override
    public void method_6007() {
        if (this.field_3935 > 0) --this.field_3935;
        if (this.field_7489 > 0) --this.field_7489;
        class_315 options = this.field_3937.field_1690;
        boolean wasForward = this.forwardInput;
        boolean wasJumping = this.jumpingInput;
        this.forwardInput = options.field_1894.method_1434();
        this.jumpingInput = options.jumpKey.method_1434();
        // Sprinting starts without checking hunger or blindness, unlike Minecraft, which refuses
        // it when food is too low (unless flying is allowed) or when blinded.
        if ((this.method_24828() || this.method_5869()) && !this.method_5715() && !wasForward && this.forwardInput && !this.method_5624()) {
            if (this.field_3935 <= 0 && !options.field_1867.method_1434()) {
                this.field_3935 = 7;
            } else {
                this.method_5728(true);
            }
        }
        if (!this.method_5624() && this.forwardInput && options.field_1867.method_1434() && !this.method_5715()) this.method_5728(true);
        if (this.method_5624() && !this.forwardInput) this.method_5728(false);
        if (this.method_31549().field_7478 && !wasJumping && this.jumpingInput) {
            if (this.field_7489 == 0) {
                this.field_7489 = 7;
            } else {
                // Flying is toggled only locally, where Minecraft also sends the new abilities to
                // the server.
                this.method_31549().field_7479 = !this.method_31549().field_7479;
                this.field_7489 = 0;
            }
        }
        if (this.method_5869()) {
            this.underwaterVisibilityTicks = Math.min(600, this.underwaterVisibilityTicks + 1);
        } else if (this.underwaterVisibilityTicks > 0) {
            this.underwaterVisibilityTicks = Math.max(0, this.underwaterVisibilityTicks - 10);
        }
        super.method_6007();
    }

    public float method_3140() {
        if (!this.method_5869()) return 0.0F;
        return this.underwaterVisibilityTicks >= 600 ? 1.0F : Math.min(1.0F, this.underwaterVisibilityTicks / 100.0F) * 0.6F
                + Math.max(0.0F, (this.underwaterVisibilityTicks - 100) / 500.0F) * 0.4F;
    }

    public float method_26269() { return this.mood; }

    public boolean method_3144() { return this.method_5765(); }

    @Override public boolean method_5687(int level) { return this.permissionLevel >= level; }
}
