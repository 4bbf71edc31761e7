/** Stand-in for Minecraft 1.21.1's GameMode (plain: only what this mod calls). */
package net.minecraft;

public enum class_1934 {
    field_9215("survival"), field_9220("creative"), field_9216("adventure"), field_9219("spectator");

    private final String name;

    class_1934(String name) { this.name = name; }

    public int method_8379() { return ordinal(); }
    public String method_8381() { return name; }
    public class_2561 method_32763() { return class_2561.method_43471("selectWorld.gameMode." + name); }
}
