/** Stand-in for Minecraft 1.21.1's JukeboxBlockEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_2619 extends class_2586 {
    private class_1799 record = class_1799.field_8037;
    private final class_9794 manager = new class_9794(this::method_60785);

    public class_2619(class_2338 pos, class_2680 state) { super(class_2591.field_11907, pos, state); }

    public class_1799 method_54079() { return record; }

    public class_9794 method_60784() { return manager; }

    /** Puts a record in (or takes it out with an empty stack); a disc that plays a song starts it. */
    public void method_54077(class_1799 stack) {
        this.record = stack;
        class_9792 song = stack.method_57824(class_9334.field_52175);
        if (song != null) manager.play(song.lengthInTicks()); else manager.stop();
        this.updateState();
    }

    public void tick() { manager.tick(); }

    /** The song started or stopped: the block's HAS_RECORD follows the record. */
    public void method_60785() {
        this.updateState();
    }

    private void updateState() {
        this.method_5431();
        if (field_11863 != null && field_11863.method_8320(field_11867).method_28498(class_2387.field_11180))
            field_11863.method_8652(field_11867, field_11863.method_8320(field_11867).method_11657(class_2387.field_11180, !record.method_7960()), 2);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        // The record itself is not saved here, unlike the game, which stores it along with the
        // song's progress.
        if (manager.method_60754()) nbt.method_10569("song_ticks_left", manager.ticksLeft());
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        if (nbt.method_10545("song_ticks_left")) manager.play(nbt.method_10550("song_ticks_left"));
    }
}
