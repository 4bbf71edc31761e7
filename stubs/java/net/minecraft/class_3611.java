/** Stand-in for Minecraft 1.21.1's Fluid (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_3611 {
    protected final class_2689<class_3611, class_3610> field_17781;
    private final class_3610 defaultState;

    protected class_3611() {
        this.field_17781 = new class_2689.class_2690<class_3611, class_3610>(this).method_11668(class_3610::new);
        this.defaultState = field_17781.method_11664();
    }

    public final class_3610 method_15785() { return defaultState; }
    public boolean method_15791(class_6862<class_3611> tag) {
        class_2960 id = class_7923.field_41173.method_10221(this);
        return id != null && tag.contains(id);
    }
    public boolean method_15794() { return this == class_3612.EMPTY; }
    /**
     * Air unless overridden; the game declares this abstract.
     */
    public class_1792 method_15774() { return class_1802.field_8162; }
    @Override public String toString() { return "Fluid{" + class_7923.field_41173.method_10221(this) + "}"; }
}
