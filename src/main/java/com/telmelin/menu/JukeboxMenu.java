package com.telmelin.menu;

import com.telmelin.block.JukeboxPlaylists;
import com.telmelin.registry.VBEMenus;

import java.util.OptionalInt;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * 27-slot chest menu for a chest standing on a jukebox. Slot 0 of the data
 * holds the jukebox's playlist position (see the ChestBlockEntity mixin).
 */
public class JukeboxMenu extends class_1707 {
    private final class_1263 container;
    private final class_3913 data;

    /**
     * Builds its own empty 27-slot container and one data slot. The playlist position therefore
     * reads 0 here until a value is set, not -1.
     */
    public JukeboxMenu(int containerId, class_1661 inventory) {
        this(containerId, inventory, new class_1277(27), new class_3919(1));
    }

    public JukeboxMenu(int containerId, class_1661 inventory, class_1263 container, class_3913 data) {
        // Three rows of nine, so the container must hold at least 27 slots.
        super(VBEMenus.JUKEBOX, containerId, inventory, container, 3);
        this.container = container;
        this.data = data;
        method_17360(data);
    }

    /** Next playlist position after the current one, or empty when there is no current position (-1). */
    public OptionalInt getPlayingNextPos() {
        // Slot 0 holds the playlist position, and -1 means no current position. Any other value,
        // including 0, is passed on as a real position.
        int pos = this.data.method_17390(0);
        return pos != -1 ? JukeboxPlaylists.findNextPlayListPosition(this.container, pos)
                : OptionalInt.empty();
    }
}
