/** Stand-in for Fabric API's ServerPlayNetworking (plain: only what this mod calls). */
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> HANDLERS = new HashMap<>();
	private static final List<Sent> SENT = new ArrayList<>();

	public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
	/**
	 * Fabric's Context also gives the server and a response sender; this one gives only the
	 * player.
	 */
	public interface Context { class_3222 player(); }
	public record Sent(class_3222 player, class_8710 payload) {}

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		return HANDLERS.putIfAbsent(type, handler) == null;
	}

	/** True when the payload type is registered to go to clients. */
	public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) { return PayloadTypeRegistry.playS2C().codecs().containsKey(type); }

	/** Keeps the payload in {@link #sent()} for the host or a test to read. */
	public static void send(class_3222 player, class_8710 payload) { SENT.add(new Sent(player, payload)); }

	public static List<Sent> sent() { return SENT; }

	/** Host side: a payload from this player's client reaches the receiver registered for its type. */
	@SuppressWarnings("unchecked")
	public static <T extends class_8710> boolean receive(class_3222 player, T payload) {
		PlayPayloadHandler<T> h = (PlayPayloadHandler<T>) HANDLERS.get(payload.method_56479());
		if (h != null) h.receive(payload, () -> player);
		return h != null;
	}
}
