/** Stand-in for Fabric API's ClientPlayNetworking (plain: only what this mod calls). */
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> HANDLERS = new HashMap<>();
	private static final List<class_8710> SENT = new ArrayList<>();

	public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
	/**
	 * Fabric's Context also gives the player and a response sender; this one gives only the
	 * client.
	 */
	public interface Context { class_310 client(); }

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		return HANDLERS.putIfAbsent(type, handler) == null;
	}

	/** Keeps the payload in {@link #sent()} for the host or a test to read. */
	public static void send(class_8710 payload) { SENT.add(payload); }

	public static List<class_8710> sent() { return SENT; }

	/** Host side: a payload from the server reaches the receiver registered for its type. */
	@SuppressWarnings("unchecked")
	public static <T extends class_8710> boolean receive(T payload) {
		PlayPayloadHandler<T> h = (PlayPayloadHandler<T>) HANDLERS.get(payload.method_56479());
		if (h != null) h.receive(payload, class_310::method_1551);
		return h != null;
	}
}
