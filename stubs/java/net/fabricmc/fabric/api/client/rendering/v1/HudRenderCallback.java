/** Stand-in for Fabric API's HudRenderCallback (plain: only what this mod calls). */
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudRenderCallback {
	Event<HudRenderCallback> EVENT = new Event<>(ls -> (g, t) -> ls.forEach(l -> l.onHudRender(g, t)));

	void onHudRender(class_332 drawContext, class_9779 tickCounter);
}
