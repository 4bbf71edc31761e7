/*
 * Chest-style container screen for the jukebox menu that appends a "playing next" line to an
 * item's tooltip when the slot in field_2787 has the index the menu reports as playing next.
 */
package com.telmelin.client.screen;

import com.telmelin.menu.JukeboxMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_476;

public class JukeboxScreen extends class_476
{
    private static final class_2561 PLAYING_NEXT_TOOLTIP = class_2561.method_43471("record.playingNext");
    private final JukeboxMenu jukeboxMenu;

    public JukeboxScreen(class_1707 menu, class_1661 inventory, class_2561 title)
    {
        super(menu, inventory, title);
        // The cast assumes every menu given here is a JukeboxMenu; any other menu type throws at
        // construction.
        this.jukeboxMenu = (JukeboxMenu)menu;
    }

    protected List<class_2561> method_51454(class_1799 stack)
    {
        List<class_2561> list = super.method_51454(stack);
        OptionalInt playingNextPos = this.jukeboxMenu.getPlayingNextPos();

        // Needs a slot in field_2787 and a present position; an empty OptionalInt never adds the
        // line.
        if (this.field_2787 != null && playingNextPos.isPresent() && this.field_2787.field_7874 == playingNextPos.getAsInt())
        {
            // The append goes into a fresh copy, so the list returned by the superclass is left
            // untouched.
            list = new ArrayList<>(list);
            list.add(PLAYING_NEXT_TOOLTIP);
        }

        return list;
    }
}
