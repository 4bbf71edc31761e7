/** Stand-in for Minecraft 1.21.1's LockButtonWidget (plain: a 20x20 button that shows a lock). */
package net.minecraft;

/**
 * Renders as a plain button; the game draws a locked or unlocked padlock.
 */
public class class_347 extends class_4185 {
    private boolean locked;

    public class_347(int x, int y, class_4185.class_4241 action) {
        super(x, y, 20, 20, class_2561.method_43471("narrator.button.difficulty_lock"), action);
    }

    public boolean method_1896() { return this.locked; }

    public void method_1895(boolean locked) { this.locked = locked; }
}
