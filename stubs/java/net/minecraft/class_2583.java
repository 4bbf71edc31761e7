/** Stand-in for Minecraft 1.21.1's Style (plain: its formattings and click event). */
package net.minecraft;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(EnumSet.noneOf(class_124.class), null);

    private final Set<class_124> formattings;
    private final class_2558 clickEvent;

    private class_2583(Set<class_124> formattings, class_2558 clickEvent) { this.formattings = formattings; this.clickEvent = clickEvent; }

    public class_2558 method_10970() { return clickEvent; }
    public Set<class_124> getFormattings() { return Collections.unmodifiableSet(formattings); }

    /**
     * Formatting.RESET here only replaces the color and keeps modifiers, unlike Minecraft, where
     * it returns the empty style.
     */
    public class_2583 withFormatting(class_124 formatting) {
        Set<class_124> set = formattings.isEmpty() ? EnumSet.noneOf(class_124.class) : EnumSet.copyOf(formattings);
        if (!formatting.isModifier()) set.removeIf(f -> !f.isModifier());
        set.add(formatting);
        return new class_2583(set, clickEvent);
    }

    @Override public String toString() { return "Style{" + formattings + (clickEvent != null ? ", click=" + clickEvent.getValue() : "") + "}"; }
}
