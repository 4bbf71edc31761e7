/** Stand-in for Minecraft 1.21.1's Feature (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_3031<FC extends class_3037> {
    private final Codec<FC> configCodec;

    public class_3031(Codec<FC> configCodec) { this.configCodec = configCodec; }

    public Codec<FC> configCodec() { return configCodec; }

    public abstract boolean method_13151(class_5821<FC> context);
}
