/** Stand-in for Minecraft 1.21.1's OptionsScreen (plain: the difficulty button and Done). */
package net.minecraft;

public class class_429 extends class_437 {
    private final class_437 parent;
    private final class_315 settings;

    public class_429(class_437 parent, class_315 gameOptions) {
        super(class_2561.method_43471("options.title"));
        this.parent = parent;
        this.settings = gameOptions;
    }

    public static class_5676<class_1267> method_39486(int x, int y, String translationKey, class_310 client) {
        class_1267 current = client.field_1687 != null ? client.field_1687.method_28104().method_207() : class_1267.field_5801;
        return class_5676.method_32606(class_1267::method_5463).method_32624(class_1267.values()).method_32619(current)
                .method_32617(x, y, 150, 20, class_2561.method_43471(translationKey), (button, difficulty) -> {
                    // Minecraft sends the chosen difficulty to the server as a packet; this stub
                    // calls the integrated server directly and does nothing without one.
                    if (client.method_1576() != null) client.method_1576().method_3776(difficulty, true);
                });
    }

    @Override
    protected void method_25426() {
        if (this.field_22787.field_1687 != null) {
            this.method_37063(method_39486(this.field_22789 / 2 - 155, this.field_22790 / 6 + 24, "options.difficulty", this.field_22787));
        }
        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> this.method_25419())
                .position(this.field_22789 / 2 - 100, this.field_22790 / 6 + 168).method_46431());
    }

    @Override
    public void method_25432() { this.settings.method_1640(); }

    @Override
    public void method_25419() { this.field_22787.method_1507(this.parent); }
}
