/** Stand-in for Minecraft 1.21.1's ClientPlayerInteractionManager (plain: the local player's game mode). */
package net.minecraft;

public class class_636 {
    private final class_310 client;
    private final class_634 networkHandler;
    private class_1934 gameMode = class_1934.field_9215;

    public class_636(class_310 client, class_634 networkHandler) {
        this.client = client;
        this.networkHandler = networkHandler;
    }

    public class_1934 method_2920() { return this.gameMode; }

    public void method_2907(class_1934 gameMode) { this.gameMode = gameMode; }
}
