/** Stand-in for Minecraft 1.21.1's ControlsOptionsScreen (plain: its option list). */
package net.minecraft;

public class class_458 extends class_4667 {
    public class_458(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("controls.title"));
    }

    @Override
    protected void method_60325() {
        // Minecraft also adds Mouse Settings and Key Binds buttons.
        this.field_51824.method_20408(this.field_21336.method_42449(), this.field_21336.method_42450(), this.field_21336.method_42423(), this.field_21336.method_47395());
    }
}
