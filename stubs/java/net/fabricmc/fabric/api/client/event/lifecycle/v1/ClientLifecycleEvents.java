/** Stand-in for Fabric API's ClientLifecycleEvents (plain: only what this mod calls). */
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientLifecycleEvents {
	public static final Event<ClientStarted> CLIENT_STARTED = new Event<>(ls -> c -> ls.forEach(l -> l.onClientStarted(c)));

	public interface ClientStarted { void onClientStarted(class_310 client); }
}
