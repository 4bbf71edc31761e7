/** Stand-in for Minecraft 1.21.1's ChatOptionsScreen (plain: its option list). */
package net.minecraft;

public class class_404 extends class_4667 {
    public class_404(class_437 parent, class_315 options) {
        super(parent, options, class_2561.method_43471("options.chat.title"));
    }

    @Override
    protected void method_60325() {
        this.field_51824.method_20408();
    }
}
