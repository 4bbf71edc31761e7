/** Stand-in for Minecraft 1.21.1's InGameHud (plain: its huds, the status bars' air bubbles, and the HUD render event). */
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_329 {
    private static final class_2960 AIR_TEXTURE = class_2960.method_60656("hud/air");
    private static final class_2960 AIR_BURSTING_TEXTURE = class_2960.method_60656("hud/air_bursting");
    private final class_310 field_2035;
    /**
     * Seeded with 0 in this stub, so it gives the same sequence on every run, whereas Minecraft's
     * HUD random is unseeded.
     */
    private final class_5819 field_2034 = class_5819.method_43049(0L);
    private int field_2042;
    private final class_338 chatHud = new class_338();
    private final class_365 spectatorHud = new class_365();
    private final class_337 bossBarHud = new class_337();
    private final class_340 debugHud;

    public class_329(class_310 client) {
        this.field_2035 = client;
        this.debugHud = new class_340(client);
    }

    public void method_1753(class_332 context, class_9779 tickCounter) {
        if (!this.field_2035.field_1690.field_1842) {
            class_636 interactionManager = this.field_2035.field_1761;
            // Minecraft draws the status bars only in survival and adventure modes, but this stub
            // skips only spectator mode, so creative players and a null interaction manager still
            // get air bubbles.
            if (interactionManager == null || interactionManager.method_2920() != class_1934.field_9219) this.method_1760(context);
        }
        if (this.debugHud.method_53536()) this.debugHud.method_1846(context);
        net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }

    public void tick(boolean paused) {
        if (!paused) ++this.field_2042;
    }

    @Nullable
    protected class_1657 method_1737() {
        return this.field_2035.method_1560() instanceof class_1657 player ? player : null;
    }

    @Nullable
    protected class_1309 method_1734() {
        class_1657 player = this.method_1737();
        if (player != null && player.method_5854() instanceof class_1309 vehicle) return vehicle;
        return null;
    }

    protected int method_1744(@Nullable class_1309 entity) {
        if (entity == null) return 0;
        int hearts = (int) (entity.method_6063() + 0.5F) / 2;
        return Math.min(hearts, 30);
    }

    protected int method_1733(int heartCount) { return (int) Math.ceil(heartCount / 10.0); }

    private void method_1760(class_332 context) {
        class_1657 player = this.method_1737();
        if (player == null) return;
        int right = context.method_51421() / 2 + 91;
        int vehicleHearts = this.method_1744(this.method_1734());
        int y = context.method_51443() - 39 - 10 - (vehicleHearts == 0 ? 10 : 0) - (this.method_1733(vehicleHearts) - 1) * 10;
        int maxAir = player.method_5748();
        int air = Math.min(player.method_5669(), maxAir);
        if (player.method_5777(class_3486.field_15517) || air < maxAir) {
            int full = (int) Math.ceil((air - 2) * 10.0 / maxAir);
            int bursting = (int) Math.ceil(air * 10.0 / maxAir) - full;
            for (int i = 0; i < full + bursting; ++i) {
                context.method_52706(i < full ? AIR_TEXTURE : AIR_BURSTING_TEXTURE, right - i * 8 - 9, y, 9, 9);
            }
        }
    }

    public class_338 method_1743() { return this.chatHud; }
    public class_365 method_1739() { return this.spectatorHud; }
    public class_337 method_1740() { return this.bossBarHud; }
    public class_340 getDebugHud() { return this.debugHud; }
}
