/** Stand-in for Minecraft 1.21.1's ClientCommonNetworkHandler (plain: sends packets through its connection). */
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_8673 {
    protected final class_310 field_45588;
    protected final class_2535 field_45589;
    /** The server's brand, once the server sent it. */
    @Nullable public String serverBrand;

    protected class_8673(class_310 client, class_2535 connection) {
        this.field_45588 = client;
        this.field_45589 = connection;
    }

    public void method_52787(class_2596<?> packet) { this.field_45589.method_10743(packet); }

    @Nullable public String method_52790() { return this.serverBrand; }
}
