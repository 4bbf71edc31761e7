/** Stand-in for Minecraft 1.21.1's VideoOptionsScreen (plain: its option list). */
package net.minecraft;

public class class_446 extends class_4667 {
    public class_446(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("options.videoTitle"));
    }

    @Override
    protected void method_60325() {
        // Minecraft's video screen lists many more options than these four.
        this.field_51824.method_20408(this.field_21336.method_41805(), this.field_21336.method_42534(), this.field_21336.method_42503(), this.field_21336.method_42474());
    }
}
