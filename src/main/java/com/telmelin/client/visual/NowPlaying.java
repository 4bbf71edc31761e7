/*
 * Keeps the music instance the game reports as playing in shared static state and turns it into a
 * displayable song title. setCurrent stores the instance and, when the musicToast setting is
 * MUSIC_TOAST_PAUSE_AND_TOAST and a title resolves, queues a MusicToast. songName, width and
 * render all read the same current value, so a title disappears as soon as the sound stops or is
 * replaced. MusicToast draws through render and sizes itself with width.
 */
package com.telmelin.client.visual;

import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_1074;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_368;
import net.minecraft.class_374;

import org.jetbrains.annotations.Nullable;

public final class NowPlaying {
    /**
     * Values compared against VBEClientConfig musicToast; only the last one queues a toast here.
     */
    public static final int MUSIC_TOAST_NEVER = 0;
    public static final int MUSIC_TOAST_PAUSE = 1;
    public static final int MUSIC_TOAST_PAUSE_AND_TOAST = 2;
    private static final class_2960 BACKGROUND = VanillaBackportExtras.modId("toast/now_playing");
    private static final class_2960 NOTES = VanillaBackportExtras.modId("icon/music_notes");
    /**
     * Null means nothing tracked, and songName then yields null for every caller.
     */
    @Nullable private static class_1113 current;

    public static void setCurrent(@Nullable class_1113 music) {
        current = music;
        // songName is checked first so no toast is queued for a track without a translated title.
        if (music != null && VBEClientConfig.get().musicToast == MUSIC_TOAST_PAUSE_AND_TOAST && songName() != null)
            class_310.method_1551().method_1566().method_1999(new MusicToast());
    }

    @Nullable
    public static class_2561 songName() {
        // Returns null when nothing is tracked, the sound is missing or is the excluded
        // class_1144.field_5592 constant, or the sound manager no longer reports it as active.
        if (current == null || current.method_4776() == null || current.method_4776() == class_1144.field_5592
                || !class_310.method_1551().method_1483().method_4877(current)) return null;
        // Slashes become dots, so an identifier text of a/b/c gives the key a.b.c.
        String key = current.method_4776().method_4767().method_43903().replace("/", ".");
        // Untranslated keys give null rather than showing a raw key.
        return class_1074.method_4663(key) ? class_2561.method_43471(key) : null;
    }

    public static int width(class_2561 name, class_327 font) {
        // For example, a title 100 px wide gives a 137 px wide box.
        return 30 + font.method_27525(name) + 7; // text starts at x=30, 7px right padding
    }

    public static boolean render(class_332 graphics, class_327 font) {
        class_2561 name = songName();
        if (name == null) return false;
        graphics.method_52706(BACKGROUND, 0, 0, width(name, font), 30);
        // Milliseconds divided by 25 and wrapped at 360 give a hue that cycles every 9000 ms; 4500
        // ms into a cycle gives 180 / 360 = 0.5.
        float hue = (System.currentTimeMillis() / 25 % 360) / 360f;
        int color = class_3532.method_15369(hue, 0.6f, 1.0f);
        // Splits the packed RGB int into 0 to 1 channels to tint the icon.
        RenderSystem.setShaderColor((color >> 16 & 0xFF) / 255f, (color >> 8 & 0xFF) / 255f, (color & 0xFF) / 255f, 1f);
        graphics.method_52706(NOTES, 7, 7, 16, 16);
        // Resets the tint so the text and anything drawn later are not coloured.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        graphics.method_51439(font, name, 30, 11, 0xFFD3D3D3, false);
        return true;
    }

    private static final class MusicToast implements class_368 {
        @Override
        public class_369 method_1986(class_332 graphics, class_374 toasts, long visibleTime) {
            boolean shown = render(graphics, toasts.method_1995().field_1772);
            // Stays visible while a title resolves and for 5000 ms times the factor from
            // method_48221; with a factor of 1 that is 5 seconds, and the toast hides at once if
            // the song stops.
            return shown && visibleTime < 5000d * toasts.method_48221() ? class_369.field_2210 : class_369.field_2209;
        }

        @Override
        public int method_29049() {
            class_2561 name = songName();
            // Falls back to 160 when there is no title to measure.
            return name == null ? 160 : width(name, class_310.method_1551().field_1772);
        }
    }

    private NowPlaying() {
    }
}
