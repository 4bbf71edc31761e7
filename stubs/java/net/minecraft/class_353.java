/** Stand-in for Minecraft 1.21.1's OptionListWidget (plain: rows of one or two option widgets). */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class class_353 extends class_350<class_353.WidgetEntry> {
    private final class_4667 optionsScreen;

    public class_353(class_310 client, int width, class_4667 optionsScreen) {
        super(client, width, optionsScreen.field_49503.getContentHeight(), optionsScreen.field_49503.getHeaderHeight(), 25);
        this.optionsScreen = optionsScreen;
    }

    @Override
    public int method_25322() { return 310; }

    public void method_20406(class_7172<?> option) {
        this.method_25321(WidgetEntry.of(this.field_22740.field_1690, option, null, this.optionsScreen.field_22789));
    }

    public void method_20408(class_7172<?>... options) {
        for (int i = 0; i < options.length; i += 2) {
            this.method_25321(WidgetEntry.of(this.field_22740.field_1690, options[i], i + 1 < options.length ? options[i + 1] : null,
                    this.optionsScreen.field_22789));
        }
    }

    public void method_20407(class_339 first, @Nullable class_339 second) {
        this.method_25321(new WidgetEntry(Map.of(), first, second, this.optionsScreen.field_22789));
    }

    @Nullable
    public class_339 method_31046(class_7172<?> option) {
        for (WidgetEntry entry : this.method_25396()) {
            class_339 widget = entry.optionWidgets.get(option);
            if (widget != null) return widget;
        }
        return null;
    }

    public void method_59869() {
        for (WidgetEntry entry : this.method_25396()) {
            for (class_339 widget : entry.widgets) {
                if (widget instanceof class_7172.class_7175<?> slider) slider.method_59868();
            }
        }
    }

    public static class WidgetEntry extends class_350.class_351<WidgetEntry> {
        final Map<class_7172<?>, class_339> optionWidgets;
        final List<class_339> widgets = new ArrayList<>();
        @Nullable private class_339 focusedWidget;

        WidgetEntry(Map<class_7172<?>, class_339> optionWidgets, class_339 first, @Nullable class_339 second, int screenWidth) {
            this.optionWidgets = optionWidgets;
            this.widgets.add(first);
            if (second != null) this.widgets.add(second);
            this.position(screenWidth / 2 - 155, 0, 310);
        }

        static WidgetEntry of(class_315 options, class_7172<?> first, @Nullable class_7172<?> second, int screenWidth) {
            Map<class_7172<?>, class_339> map = new LinkedHashMap<>();
            class_339 firstWidget = first.method_18520(options, 0, 0, second == null ? 310 : 150);
            map.put(first, firstWidget);
            class_339 secondWidget = null;
            if (second != null) {
                secondWidget = second.method_18520(options, 0, 0, 150);
                map.put(second, secondWidget);
            }
            return new WidgetEntry(map, firstWidget, secondWidget, screenWidth);
        }

        @Override
        public void position(int x, int y, int width) {
            int left = x + width / 2 - 155;
            for (int i = 0; i < this.widgets.size(); i++) {
                this.widgets.get(i).method_48229(left + i * 160, y);
            }
        }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                 int mouseX, int mouseY, boolean hovered, float tickDelta) {
            for (class_339 widget : this.widgets) widget.method_25394(context, mouseX, mouseY, tickDelta);
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            for (class_339 widget : this.widgets) {
                if (widget.method_25402(mouseX, mouseY, button)) {
                    if (this.focusedWidget != null && this.focusedWidget != widget) this.focusedWidget.method_25365(false);
                    this.focusedWidget = widget;
                    widget.method_25365(true);
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean method_25406(double mouseX, double mouseY, int button) {
            return this.focusedWidget != null && this.focusedWidget.method_25406(mouseX, mouseY, button);
        }

        @Override
        public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
            return this.focusedWidget != null && this.focusedWidget.method_25403(mouseX, mouseY, button, deltaX, deltaY);
        }

        /**
         * Typed characters are not passed on to focusedWidget here, unlike the game's entries,
         * which forward them to the focused child.
         */
        @Override
        public boolean method_25404(int keyCode, int scanCode, int modifiers) {
            return this.focusedWidget != null && this.focusedWidget.method_25404(keyCode, scanCode, modifiers);
        }
    }
}
