/** Stand-in for Minecraft 1.21.1's JukeboxBlockEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_2619 extends class_2586 {
    private class_1799 record = class_1799.field_8037;
    private int songLength = -1;
    private int ticksPlaying;

    public class_2619(class_2338 pos, class_2680 state) { super(class_2591.field_11907, pos, state); }

    public class_1799 getStack() { return record; }

    /** Puts a record in (or takes it out with an empty stack); a record starts playing a song of the given length. */
    public void setStack(class_1799 stack, int songLengthTicks) {
        this.record = stack;
        this.songLength = stack.method_7960() ? -1 : songLengthTicks;
        this.ticksPlaying = 0;
        this.method_60785();
    }

    public boolean isPlaying() { return songLength >= 0; }

    public void tick() {
        if (isPlaying() && ++ticksPlaying >= songLength) {
            songLength = -1;
            this.method_60785();
        }
    }

    /** The song started or stopped: the block's HAS_RECORD follows the record. */
    public void method_60785() {
        this.method_5431();
        if (field_11863 != null && field_11863.method_8320(field_11867).method_28498(class_2387.field_11180))
            field_11863.method_8652(field_11867, field_11863.method_8320(field_11867).method_11657(class_2387.field_11180, !record.method_7960()), 2);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        if (isPlaying()) nbt.method_10569("song_ticks_left", songLength - ticksPlaying);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        if (nbt.method_10545("song_ticks_left")) { songLength = nbt.method_10550("song_ticks_left"); ticksPlaying = 0; }
    }
}
