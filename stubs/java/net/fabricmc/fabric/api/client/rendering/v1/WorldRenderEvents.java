/** Stand-in for Fabric API's WorldRenderEvents (plain: only what this mod calls). */
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
	public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = new Event<>(ls -> c -> ls.forEach(l -> l.afterTranslucent(c)));

	public interface AfterTranslucent { void afterTranslucent(WorldRenderContext context); }
}
