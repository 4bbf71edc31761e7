/** Stand-in for Minecraft 1.21.1's MouseOptionsScreen (plain: its option list). */
package net.minecraft;

public class class_4288 extends class_4667 {
    public class_4288(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("options.mouse_settings.title"));
    }

    @Override
    protected void method_60325() {
        // Minecraft lists more mouse options than these four.
        this.field_51824.method_20408(this.field_21336.method_42495(), this.field_21336.method_42438(), this.field_21336.method_41806(), this.field_21336.method_42439());
    }
}
