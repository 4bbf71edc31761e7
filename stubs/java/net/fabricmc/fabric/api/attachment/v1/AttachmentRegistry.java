/** Stand-in for Fabric API's AttachmentRegistry (plain: only what this mod calls). */
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class AttachmentRegistry {
	private static final Map<class_2960, AttachmentType<?>> TYPES = new LinkedHashMap<>();

	public static <A> AttachmentType<A> createPersistent(class_2960 id, Codec<A> codec) {
		AttachmentType<A> type = new AttachmentType<>(id, codec);
		// A repeated id here silently replaces the earlier type, while Fabric rejects duplicates.
		TYPES.put(id, type);
		return type;
	}

	public static Map<class_2960, AttachmentType<?>> types() { return TYPES; }
}
