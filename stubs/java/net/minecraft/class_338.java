/** Stand-in for Minecraft 1.21.1's ChatHud (plain: keeps the chat messages and the lines sent). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<class_2561> messages = new ArrayList<>();
    public final List<String> sentMessages = new ArrayList<>();
    public int scrolledLines;

    /**
     * Minecraft keeps at most 100 messages, but this list is never trimmed.
     */
    public void method_1812(class_2561 message) { this.messages.add(message); }

    public void method_1808(boolean clearHistory) {
        this.messages.clear();
        if (clearHistory) this.sentMessages.clear();
    }
}
