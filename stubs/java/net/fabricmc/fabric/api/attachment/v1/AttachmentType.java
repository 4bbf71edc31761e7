/** Stand-in for Fabric API's AttachmentType (plain: only what this mod calls). */
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

/** An entity data slot: class_1297 keeps its values by this type (getAttached/setAttached). */
public record AttachmentType<A>(class_2960 identifier, Codec<A> persistenceCodec) {
	public boolean isPersistent() { return persistenceCodec != null; }
}
