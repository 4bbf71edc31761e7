/** Stand-in for Minecraft 1.21.1's SpectatorHud (plain: counts the selected commands used). */
package net.minecraft;

public class class_365 {
    public int commandsUsed;

    public void method_1983() { this.commandsUsed++; }
}
