/** Stand-in for Minecraft 1.21.1's MinecraftClient (plain: holds the client's parts; setScreen opens screens; no game loop or window). */
package net.minecraft;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import org.jetbrains.annotations.Nullable;

public class class_310 {
    private static class_310 instance;
    public static final boolean field_1703 = System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains("mac");
    public final File field_1697;
    private final class_1041 window = new class_1041();
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690;
    public final class_309 field_1774;
    public final class_312 field_1729;
    public final class_761 field_1769;
    public final class_757 field_1773;
    public final class_863 field_1709;
    private final class_898 entityRenderDispatcher = new class_898();
    public final class_329 field_1705;
    public final class_702 field_1713 = new class_702();
    private final class_1144 soundManager = new class_1144();
    private final class_1060 textureManager = new class_1060();
    private final class_1092 bakedModelManager = new class_1092();
    private final class_5599 entityModelLoader = new class_5599();
    private final class_3283 resourcePackManager = new class_3283();
    private final class_3695 profiler = new class_3695() {};
    private final class_9779 renderTickCounter = ignoreFreeze -> 1.0F;
    @Nullable private class_276 framebuffer;
    @Nullable public class_638 field_1687;
    @Nullable public class_746 field_1724;
    @Nullable public class_636 field_1761;
    @Nullable public class_437 field_1755;
    @Nullable public class_1297 field_1692;
    @Nullable public class_1297 field_1719;
    @Nullable private class_1132 server;
    /** Frames of the last second (stand-in: set directly). */
    public int currentFps;
    /** How often resources were reloaded (stand-in). */
    public int resourceReloads;

    public class_310() {
        instance = this;
        this.field_1697 = new File(System.getProperty("minecraft.runDir", "."));
        this.field_1690 = new class_315(this, this.field_1697);
        this.field_1774 = new class_309(this);
        this.field_1729 = new class_312(this);
        this.field_1769 = new class_761(this);
        this.field_1773 = new class_757(this);
        this.field_1709 = new class_863(this);
        this.field_1705 = new class_329(this);
        this.method_15993();
    }

    public static class_310 method_1551() {
        // Builds a client on first call, unlike Minecraft, which only returns the one made at
        // startup and gives null before that.
        if (instance == null) new class_310();
        return instance;
    }

    /**
     * A null screen is simply stored, unlike Minecraft, which opens the title screen instead when
     * no world is loaded.
     */
    public void method_1507(@Nullable class_437 screen) {
        if (this.field_1755 != null) this.field_1755.method_25432();
        this.field_1755 = screen;
        if (screen != null) {
            class_304.method_1437();
            screen.method_25423(this, this.window.method_4486(), this.window.method_4502());
        }
    }

    /**
     * Minecraft also ticks the world, renderers and sound here and fires the start-of-tick event.
     */
    public void method_1574() {
        if (this.field_1755 != null) this.field_1755.method_25393();
        else this.method_1508();
        this.field_1705.tick(false);
        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    private void method_1508() {
        while (this.field_1690.chatKey.method_1436()) {
            if (this.field_1724 != null) this.method_1507(new class_408(""));
        }
    }

    public void method_15993() {
        int max = this.field_1690.method_42474().method_41753();
        int scale = 1;
        while ((max == 0 || scale < max) && scale < 4 && this.window.method_4489() / (scale + 1) >= 320 && this.window.method_4506() / (scale + 1) >= 240) scale++;
        this.window.method_15997(scale);
        if (this.field_1755 != null) this.field_1755.method_25410(this, this.window.method_4486(), this.window.method_4502());
    }

    /**
     * Runs the task at once, unlike Minecraft, which queues tasks from other threads for its main
     * thread.
     */
    public void execute(Runnable task) { task.run(); }

    /**
     * Finishes before returning and touches only field_1713, unlike Minecraft, which reloads all
     * resource packs in the background.
     */
    public CompletableFuture<Void> method_1521() {
        this.resourceReloads++;
        return CompletableFuture.runAsync(this.field_1713::reload, Runnable::run);
    }

    /** The frame-rate limit of this frame: the option in a world or on the title screen, 60 on other menus. */
    public int method_16009() { return this.field_1687 != null || this.field_1755 == null ? this.field_1690.method_42524().method_41753() : 60; }

    public class_1041 method_22683() { return this.window; }
    public class_1144 method_1483() { return this.soundManager; }
    public class_898 method_1561() { return this.entityRenderDispatcher; }
    public boolean method_1555() { return this.field_1724 != null && this.field_1724.method_7302(); }
    public class_1060 method_1531() { return this.textureManager; }
    public class_1092 method_1554() { return this.bakedModelManager; }
    public class_5599 method_31974() { return this.entityModelLoader; }
    public class_3283 method_1520() { return this.resourcePackManager; }
    public class_3695 method_16011() { return this.profiler; }
    public class_9779 method_60646() { return this.renderTickCounter; }
    public class_340 method_53526() { return this.field_1705.getDebugHud(); }
    public int method_47599() { return this.currentFps; }
    public String method_1515() { return "1.21.1"; }
    public String method_1547() { return "release"; }

    public class_276 method_1522() {
        if (this.framebuffer == null) this.framebuffer = new class_6367(this.window.method_4489(), this.window.method_4506(), true, field_1703);
        return this.framebuffer;
    }

    @Nullable
    public class_1297 method_1560() { return this.field_1719 != null ? this.field_1719 : this.field_1724; }

    public void method_1504(@Nullable class_1297 entity) { this.field_1719 = entity; }

    @Nullable
    public class_634 method_1562() { return this.field_1724 == null ? null : this.field_1724.field_3944; }

    @Nullable
    public class_1132 method_1576() { return this.server; }

    /** Stand-in: the integrated server of the world being played (null for none or a remote server). */
    public void setServer(@Nullable class_1132 server) { this.server = server; }

    public boolean method_1496() { return this.server != null; }

    public boolean method_1542() { return this.server != null; }

    public static boolean method_29611() {
        return method_1551().field_1690.method_42534().method_41753() == class_5365.field_25429;
    }

    public static boolean method_1517() {
        return method_1551().field_1690.method_42534().method_41753() != class_5365.field_25427;
    }
}
