/** Stand-in for Minecraft 1.21.1's AttributeModifiersComponent (plain: a list of attribute, modifier and slot). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public record class_9285(List<Entry> modifiers) {
    public static final class_9285 field_49326 = new class_9285(List.of());

    public class_9285 with(class_6880<class_1320> attribute, class_1322 modifier, class_1304 slot) {
        List<Entry> list = new ArrayList<>(modifiers);
        list.add(new Entry(attribute, modifier, slot));
        return new class_9285(List.copyOf(list));
    }

    public void method_57482(class_1304 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        // Only an exact slot match counts here; the game also matches slot groups such as any
        // armor slot.
        for (Entry entry : modifiers) if (entry.slot() == slot) consumer.accept(entry.attribute(), entry.modifier());
    }

    public record Entry(class_6880<class_1320> attribute, class_1322 modifier, class_1304 slot) {
    }
}
