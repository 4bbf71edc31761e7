/** Stand-in for Minecraft 1.21.1's ChatScreen (plain: a chat field; Enter sends the line to the chat history, Esc closes). */
package net.minecraft;

public class class_408 extends class_437 {
    private String field_18973;
    protected class_342 field_2382;

    public class_408(String originalChatText) {
        super(class_2561.method_43471("chat_screen.title"));
        this.field_18973 = originalChatText;
    }

    @Override
    protected void method_25426() {
        this.field_2382 = new class_342(this.field_22793, 4, this.field_22790 - 12, this.field_22789 - 4, 12, class_2561.method_43471("chat.editBox"));
        this.field_2382.method_1880(256);
        this.field_2382.method_1858(false);
        this.field_2382.method_1852(this.field_18973);
        this.field_2382.method_1863(this::method_23945);
        this.method_25429(this.field_2382);
        this.method_25395(this.field_2382);
    }

    private void method_23945(String chatText) {
        String text = this.field_2382.method_1882();
        if (text.isEmpty()) return;
    }

    /**
     * Up, Down and Page keys, which walk history and scroll chat in Minecraft, do nothing here.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        } else if (keyCode == 256) {
            this.field_22787.method_1507(null);
            return true;
        } else if (keyCode == 257 || keyCode == 335) {
            this.sendMessage(this.field_2382.method_1882());
            this.field_22787.method_1507(null);
            return true;
        }
        return false;
    }

    /**
     * Minecraft also sends the line to the server; this stub only records it in the history.
     */
    private void sendMessage(String chatText) {
        String text = chatText.trim();
        if (!text.isEmpty()) this.field_22787.field_1705.method_1743().sentMessages.add(text);
    }

    @Override
    public void method_25432() {
        this.field_22787.field_1705.method_1743().scrolledLines = 0;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.field_2382.method_25394(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
