/*
 * Hooks chest menu creation. When playlists are enabled and a jukebox block entity sits directly
 * below, the chest opens a JukeboxMenu. The chest itself serves as the container, and a one-slot
 * data view reads and writes the jukebox's playlist position through JukeboxPlaylists.Access.
 */
package com.telmelin.mixin;

import com.telmelin.block.JukeboxPlaylists;
import com.telmelin.menu.JukeboxMenu;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2595;
import net.minecraft.class_2619;
import net.minecraft.class_3913;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A chest standing on a jukebox opens a {@link JukeboxMenu} whose data slot 0
 * reads and writes the jukebox's playlist position.
 */
@Mixin(class_2595.class)
public abstract class ChestBlockEntityMixin {
    /**
     * Runs at HEAD. Setting a return value replaces vanilla's menu; returning early keeps it.
     */
    @Inject(method = "createMenu", at = @At("HEAD"), cancellable = true)
    private void telmelin$jukeboxMenu(int containerId, class_1661 inventory, CallbackInfoReturnable<class_1703> cir) {
        class_2595 self = (class_2595) (Object) this;
        // A chest without a level keeps vanilla's menu.
        if (!JukeboxPlaylists.enabled() || self.method_10997() == null) return;
        // Looks one block down from the chest. Any block entity there that is not class_2619
        // leaves vanilla's menu in place.
        if (!(self.method_10997().method_8321(self.method_11016().method_10074())
                instanceof class_2619 jukebox)) return;
        // The cast requires the jukebox class to implement Access, or it fails here.
        JukeboxPlaylists.Access access = (JukeboxPlaylists.Access) jukebox;
        cir.setReturnValue(new JukeboxMenu(containerId, inventory, self, new class_3913() {
            @Override
            public int method_17390(int index) {
                // Only index 0 carries data; any other index reads as 0.
                return index == 0 ? access.telmelin$playlistPosition() : 0;
            }

            @Override
            public void method_17391(int index, int value) {
                // Writes to any other index are ignored.
                if (index == 0) access.telmelin$setPlaylistPosition(value);
            }

            @Override
            public int method_17389() {
                // One slot, matching the class_3919(1) that the client-side JukeboxMenu
                // constructor creates, so slot 0 syncs between them.
                return 1;
            }
        }));
    }
}
