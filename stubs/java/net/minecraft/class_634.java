/** Stand-in for Minecraft 1.21.1's ClientPlayNetworkHandler (plain: the connection and the player's profile). */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_634 extends class_8673 {
    private final GameProfile profile;

    public class_634(class_310 client, class_2535 connection, GameProfile profile) {
        super(client, connection);
        this.profile = profile;
    }

    public class_2535 method_48296() { return this.field_45589; }

    public GameProfile getProfile() { return this.profile; }
}
