/** Stand-in for Minecraft 1.21.1's ScreenHandlerType (plain: only what this mod calls). */
package net.minecraft;

public class class_3917<T extends class_1703> {
    /**
     * Null features; the game registers it with the vanilla ones.
     */
    public static final class_3917<class_1707> field_17326 = new class_3917<>(class_1707::method_19245, null);

    private final class_3918<T> factory;
    private final class_7699 requiredFeatures;

    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
        this.requiredFeatures = requiredFeatures;
    }

    /** Stand-in helper: builds the client-side menu, as the game does when the server opens one. */
    public T create(int syncId, class_1661 playerInventory) { return factory.create(syncId, playerInventory); }

    public class_7699 requiredFeatures() { return requiredFeatures; }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
