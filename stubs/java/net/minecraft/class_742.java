/** Stand-in for Minecraft 1.21.1's AbstractClientPlayerEntity (plain: a player on the client; spectator from its game mode). */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    public class_742(class_638 world, GameProfile profile) {
        super(world, class_2338.field_10980, 0.0F, profile);
    }

    @Override
    public boolean method_7325() {
        class_310 client = class_310.method_1551();
        // Unlike Minecraft, other players never count as spectators.
        return client.field_1724 == this && client.field_1761 != null && client.field_1761.method_2920() == class_1934.field_9219;
    }
}
