/** Stand-in for Minecraft 1.21.1's EditGameRulesScreen (plain: Done hands back the rules, Cancel hands back nothing). */
package net.minecraft;

import java.util.Optional;
import java.util.function.Consumer;

public class class_5235 extends class_437 {
    private final class_1928 gameRules;
    private final Consumer<Optional<class_1928>> ruleSaver;

    public class_5235(class_1928 gameRules, Consumer<Optional<class_1928>> ruleSaver) {
        super(class_2561.method_43471("editGamerule.title"));
        this.gameRules = gameRules;
        this.ruleSaver = ruleSaver;
    }


    /**
     * Only the Done and Cancel buttons are added here, while the game's screen also shows a list
     * of the game rules to edit.
     */
    @Override
    protected void method_25426() {
        this.method_37063(class_4185.method_46430(class_5244.field_24334, button -> this.ruleSaver.accept(Optional.of(this.gameRules)))
                .position(this.field_22789 / 2 - 155, this.field_22790 - 28).method_46431());
        this.method_37063(class_4185.method_46430(class_5244.field_24335, button -> this.method_25419())
                .position(this.field_22789 / 2 + 5, this.field_22790 - 28).method_46431());
    }

    @Override
    public void method_25419() { this.ruleSaver.accept(Optional.empty()); }
}
