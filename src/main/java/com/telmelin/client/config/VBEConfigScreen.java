/*
 * Shows the mod's menu as a grid of category buttons, each opening a CategoryScreen that lists
 * VBEOptions.create for its category. CategoryScreen calls VBEOptions.deferChanges() when it is
 * built and ends with finishChanges: true from its second footer button, false through
 * method_25419.
 */
package com.telmelin.client.config;

import com.telmelin.client.debug.DebugOptionsScreen;
import com.telmelin.client.debug.DebugState;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_5244;
import net.minecraft.class_7172;
import net.minecraft.class_8667;

/** Menú "Vanilla Backport Extras" con subcategorías. */
public class VBEConfigScreen extends class_4667 {

    public VBEConfigScreen(class_437 parent) {
        super(parent, class_310.method_1551().field_1690, class_2561.method_43471("options.telmelin.title"));
    }

    @Override
    protected void method_60325() {
        class_4185 updates = category(VBEOptions.Category.UPDATES);
        class_4185 visual = category(VBEOptions.Category.VISUAL);
        class_4185 gameplay = category(VBEOptions.Category.GAMEPLAY);
        class_4185 interfaceCategory = category(VBEOptions.Category.INTERFACE);
        class_4185 debug = category(VBEOptions.Category.DEBUG);
        class_4185 preview = category(VBEOptions.Category.PREVIEW);
        class_4185 debugOptions = class_4185.method_46430(class_2561.method_43471("options.telmelin.debug_options"),
                b -> this.field_22787.method_1507(new DebugOptionsScreen(this))).method_46431();
        // Set once, when the widgets are built, from DebugState.usesEntries().
        debugOptions.field_22763 = DebugState.usesEntries();

        // Two buttons per row; the debug options button sits alone with null as its partner.
        this.field_51824.method_20407(updates, preview);
        this.field_51824.method_20407(visual, gameplay);
        this.field_51824.method_20407(interfaceCategory, debug);
        this.field_51824.method_20407(debugOptions, null);
    }

    private class_4185 category(VBEOptions.Category category) {
        return class_4185.method_46430(category.title(),
                b -> this.field_22787.method_1507(new CategoryScreen(this, category))).method_46431();
    }

    /** Subpantalla con las opciones de una categoría. */
    public static class CategoryScreen extends class_4667 {
        private final VBEOptions.Category category;

        public CategoryScreen(class_437 parent, VBEOptions.Category category) {
            // Removes every "..." from the category title, so a title ending in "..." loses it.
            super(parent, class_310.method_1551().field_1690,
                    class_2561.method_43470(category.title().getString().replace("...", "")));
            this.category = category;
            // Paired with the finishChanges calls in the second footer button and in method_25419.
            VBEOptions.deferChanges();
        }

        @Override
        protected void method_60325() {
            for (class_7172<?> option : VBEOptions.create(category)) {
                this.field_51824.method_20406(option);
            }
        }

        @Override
        protected void method_31387() {
            class_8667 footer = this.field_49503.method_48996(class_8667.method_52742().method_52735(8));
            footer.method_52736(class_4185.method_46430(class_5244.field_24335, b -> method_25419()).method_46431());
            // Calls method_59869 on the list before finishChanges(true), then opens the parent
            // directly instead of through method_25419, so finishChanges(false) does not also run.
            footer.method_52736(class_4185.method_46430(class_5244.field_24334, b -> {
                if (this.field_51824 != null) this.field_51824.method_59869();
                VBEOptions.finishChanges(true);
                this.field_22787.method_1507(this.field_21335);
            }).method_46431());
        }

        @Override
        public void method_25419() {
            // Reached from the first footer button; ends the deferral with false before super
            // returns to the parent.
            VBEOptions.finishChanges(false);
            super.method_25419();
        }
    }
}
