/** Stand-in for Minecraft 1.21.1's ServerPlayerEntity (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3225 field_13974;
    private class_1297 cameraEntity;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, new class_2338(0, world.method_31607() + 64, 0), 0.0F, profile);
        this.field_13995 = server;
        this.field_13974 = new class_3225(this);
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    public class_1297 method_14242() { return cameraEntity == null ? this : cameraEntity; }

    public void method_14224(class_1297 entity) { cameraEntity = entity == null ? this : entity; }

    /** Changes the game mode and the abilities that follow it; false when it already was that mode. */
    public boolean method_7336(class_1934 mode) {
        // Unlike Minecraft, this stub changes only the mode and the abilities: nothing is sent to
        // the client, and leaving spectator mode does not reset the camera entity to the player.
        if (!field_13974.changeGameMode(mode)) return false;
        class_1656 abilities = method_31549();
        abilities.field_7477 = mode == class_1934.field_9220;
        abilities.field_7480 = abilities.field_7478 = mode == class_1934.field_9220 || mode == class_1934.field_9219;
        abilities.field_7479 = mode == class_1934.field_9219 || abilities.field_7479 && mode == class_1934.field_9220;
        abilities.field_7476 = mode == class_1934.field_9215 || mode == class_1934.field_9220;
        return true;
    }

    @Override public boolean method_7325() { return field_13974.getGameMode() == class_1934.field_9219; }

    @Override public boolean method_7337() { return field_13974.getGameMode() == class_1934.field_9220; }

    /** Moves to the target, changing world when it is another one. */
    public class_1297 method_5731(class_5454 target) {
        if (target.world() != method_37908()) {
            method_51469().removePlayer(this);
            method_51502(target.world());
            target.world().addPlayer(this);
        }
        method_5808(target.pos().field_1352, target.pos().field_1351, target.pos().field_1350, target.yaw(), target.pitch());
        method_18799(target.velocity());
        return this;
    }
}
