/** Stand-in for Minecraft 1.21.1's ScreenHandler (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private final class_3917<?> type;
    private final List<class_3913> properties = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /**
     * A null type comes back as null here; Minecraft's getType throws
     * UnsupportedOperationException instead.
     */
    public class_3917<?> method_17358() { return type; }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }

    protected void method_17360(class_3913 delegate) { properties.add(delegate); }

    /** Stand-in helper: the property delegates added to this menu. */
    public List<class_3913> properties() { return properties; }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    public void method_7595(class_1657 player) {}
}
