/** Stand-in for Minecraft 1.21.1's Keyboard (plain: key events go to the screen, the key bindings and the F3 combos). */
package net.minecraft;

public class class_309 {
    private final class_310 field_1678;
    private boolean switchF3State;
    private long debugCrashStartTime = -1L;
    private String clipboard = "";
    /** How often F4 toggled the spectator shader (stand-in). */
    public int postEffectToggles;

    public class_309(class_310 client) { this.field_1678 = client; }

    private void method_1459(String key, Object... args) {
        this.field_1678.field_1705.method_1743().method_1812(class_2561.method_43471("debug.prefix").method_27693(" ").method_10852(class_2561.method_43469(key, args)));
    }

    private boolean method_1468(int key) {
        if (this.debugCrashStartTime > 0L && this.debugCrashStartTime < System.currentTimeMillis() - 100L) return true;
        // Only these F3 combinations are handled; Minecraft also has others, such as F3+B for
        // hitboxes and F3+G for chunk borders, which here reach the key bindings instead.
        switch (key) {
            case 49 -> {
                this.field_1678.method_53526().toggleRenderingChart();
                return true;
            }
            case 50 -> {
                this.field_1678.method_53526().toggleRenderingAndTickCharts();
                return true;
            }
            case 51 -> {
                this.field_1678.method_53526().togglePacketSizeAndPingCharts();
                return true;
            }
            case 65 -> {
                this.field_1678.field_1769.method_3279();
                this.method_1459("debug.reload_chunks.message");
                return true;
            }
            case 68 -> {
                this.field_1678.field_1705.method_1743().method_1808(false);
                return true;
            }
            case 81 -> {
                this.method_1459("debug.help.message");
                class_338 chat = this.field_1678.field_1705.method_1743();
                for (String help : new String[]{"debug.reload_chunks.help", "debug.show_hitboxes.help", "debug.copy_location.help",
                        "debug.clear_chat.help", "debug.chunk_boundaries.help", "debug.advanced_tooltips.help", "debug.reload_resourcepacks.help"}) {
                    chat.method_1812(class_2561.method_43471(help));
                }
                return true;
            }
            case 84 -> {
                this.method_1459("debug.reload_resourcepacks.message");
                this.field_1678.method_1521();
                return true;
            }
            default -> {
                return false;
            }
        }
    }

    public void method_1466(long window, int key, int scancode, int action, int modifiers) {
        if (window != this.field_1678.method_22683().method_4490()) return;
        class_3675.setKeyHeld(key, action != 0);
        boolean debugHeld = class_3675.method_15987(window, 292);
        if (this.debugCrashStartTime > 0L) {
            if (!class_3675.method_15987(window, 67) || !debugHeld) this.debugCrashStartTime = -1L;
        } else if (class_3675.method_15987(window, 67) && debugHeld) {
            this.switchF3State = true;
            this.debugCrashStartTime = System.currentTimeMillis();
        }
        class_437 screen = this.field_1678.field_1755;
        if (screen != null) {
            boolean handled = action == 0 ? screen.method_16803(key, scancode, modifiers) : screen.method_25404(key, scancode, modifiers);
            if (handled || this.field_1678.field_1755 != null) return;
        }
        class_3675.class_306 inputKey = class_3675.method_1449(key, scancode);
        if (action == 0) {
            class_304.method_1416(inputKey, false);
            if (key == 292) {
                if (this.switchF3State) this.switchF3State = false;
                else this.field_1678.method_53526().method_53539();
            }
            return;
        }
        if (key == 256) {
            this.field_1678.method_1507(new class_433(!debugHeld));
            return;
        }
        // F4 only bumps a counter here, where Minecraft toggles the post-process shader; F2
        // screenshots and F11 fullscreen are not handled at all.
        if (key == 293) this.postEffectToggles++;
        if (key == 290) this.field_1678.field_1690.field_1842 = !this.field_1678.field_1690.field_1842;
        boolean consumed = debugHeld && this.method_1468(key);
        this.switchF3State |= consumed;
        if (consumed) {
            class_304.method_1416(inputKey, false);
        } else {
            class_304.method_1416(inputKey, true);
            class_304.method_1420(inputKey);
        }
    }

    public void method_1457(long window, int codePoint, int modifiers) {
        if (window != this.field_1678.method_22683().method_4490()) return;
        class_437 screen = this.field_1678.field_1755;
        if (screen != null && Character.isBmpCodePoint(codePoint)) screen.method_25400((char) codePoint, modifiers);
    }

    /**
     * Returns a string kept in this object, unlike Minecraft, which reads the system clipboard
     * through GLFW.
     */
    public String method_1460() { return this.clipboard; }

    public void method_1455(String clipboard) { this.clipboard = clipboard; }
}
