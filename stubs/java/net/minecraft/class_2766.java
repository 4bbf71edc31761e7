/** Stand-in for Minecraft 1.21.1's NoteBlockInstrument (plain: only what this mod calls). */
package net.minecraft;

/**
 * Only two of Minecraft's instruments exist here.
 */
public enum class_2766 {
    field_12648("harp", class_3417.BLOCK_NOTE_BLOCK_HARP),
    field_12647("chime", class_3417.BLOCK_NOTE_BLOCK_CHIME);

    private final String name;
    private final class_3414 sound;

    class_2766(String name, class_3414 sound) { this.name = name; this.sound = sound; }

    public String method_15434() { return name; }
    @Override public String toString() { return name; }
    public class_6880<class_3414> method_11886() { return class_7923.field_41172.method_47983(sound); }
}
