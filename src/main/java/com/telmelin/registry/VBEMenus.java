/*
 * Creates the jukebox menu type from the JukeboxMenu constructor and registers it under the mod's
 * "jukebox" id when the class initializes; the empty init only lets callers force that
 * initialization.
 */
package com.telmelin.registry;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.menu.JukeboxMenu;

import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public final class VBEMenus {
    /**
     * The menu type used by the jukebox.
     */
    public static final class_3917<JukeboxMenu> JUKEBOX = class_2378.method_10230(class_7923.field_41187,
            VanillaBackportExtras.modId("jukebox"), new class_3917<>(JukeboxMenu::new, class_7701.field_40182));

    public static void init() {}

    private VBEMenus() {}
}
