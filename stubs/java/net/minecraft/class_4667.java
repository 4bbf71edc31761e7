/** Stand-in for Minecraft 1.21.1's GameOptionsScreen (plain: a title, an options list filled by addOptions, a Done button). */
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_4667 extends class_437 {
    protected final class_437 field_21335;
    protected final class_315 field_21336;
    @Nullable public class_353 field_51824;
    public final class_8132 field_49503 = new class_8132(this);

    public class_4667(class_437 parent, class_315 gameOptions, class_2561 title) {
        super(title);
        this.field_21335 = parent;
        this.field_21336 = gameOptions;
    }

    @Override
    protected void method_25426() {
        this.method_60328();
        this.method_60329();
        this.method_31387();
        this.field_49503.method_48206(this::method_37063);
        this.method_48640();
    }

    protected void method_60328() {
        this.field_49503.method_57726(this.field_22785, this.field_22793);
    }

    protected void method_60329() {
        this.field_51824 = this.field_49503.method_48999(new class_353(this.field_22787, this.field_22789, this));
        this.method_60325();
    }

    protected abstract void method_60325();

    protected void method_31387() {
        this.field_49503.method_48996(class_4185.method_46430(class_5244.field_24334, button -> this.method_25419()).method_46432(200).method_46431());
    }

    @Override
    protected void method_48640() {
        this.field_49503.method_48222();
        if (this.field_51824 != null) this.field_51824.position(this.field_22789, this.field_49503);
    }

    @Override
    public void method_25432() {
        this.field_22787.field_1690.method_1640();
    }

    @Override
    public void method_25419() {
        if (this.field_51824 != null) this.field_51824.method_59869();
        this.field_22787.method_1507(this.field_21335);
    }
}
