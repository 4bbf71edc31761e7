/** Stand-in for Minecraft 1.21.1's GameMenuScreen (plain: the pause menu's grid of buttons). */
package net.minecraft;

public class class_433 extends class_437 {
    private final boolean showMenu;

    public class_433(boolean showMenu) {
        super(showMenu ? class_2561.method_43471("menu.game") : class_2561.method_43471("menu.paused"));
        this.showMenu = showMenu;
    }


    @Override
    protected void method_25426() {
        if (this.showMenu) this.method_20543();
    }

    private void method_20543() {
        class_7845 grid = new class_7845().setSpacing(4);
        class_7845.class_7939 adder = grid.method_47610(2);
        adder.method_47613(class_4185.method_46430(class_2561.method_43471("menu.returnToGame"), button -> {
            this.field_22787.method_1507(null);
        }).method_46432(204).method_46431(), 2);
        adder.method_47613(class_4185.method_46430(class_2561.method_43471("menu.options"), button -> {
            this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690));
        }).method_46432(98).method_46431(), 1);
        if (this.field_22787.method_1496()) {
            // Minecraft opens the LAN screen; this button does nothing.
            adder.method_47613(class_4185.method_46430(class_2561.method_43471("menu.shareToLan"), button -> {}).method_46432(98).method_46431(), 1);
        } else {
            // Minecraft opens social interactions; this does nothing.
            adder.method_47613(class_4185.method_46430(class_2561.method_43471("menu.playerReporting"), button -> {}).method_46432(98).method_46431(), 1);
        }
        adder.method_47613(class_4185.method_46430(class_2561.method_43471(this.field_22787.method_1542() ? "menu.returnToMenu" : "menu.disconnect"), button -> {
            // Minecraft disconnects and opens another screen; this only drops the world and closes
            // the menu.
            this.field_22787.field_1687 = null;
            this.field_22787.method_1507(null);
        }).method_46432(204).method_46431(), 2);
        grid.method_48222();
        grid.method_48229((this.field_22789 - grid.method_25368()) / 2, this.field_22790 / 4 + 8);
        grid.method_48222();
        grid.method_48206(this::method_37063);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
