/** Stand-in for Fabric API's LivingEntityFeatureRendererRegistrationCallback (plain: only what this mod calls). */
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_3887;
import net.minecraft.class_5617;
import net.minecraft.class_922;

/**
 * Fires each listener in order with the type, renderer, helper and context.
 */
public interface LivingEntityFeatureRendererRegistrationCallback {
	Event<LivingEntityFeatureRendererRegistrationCallback> EVENT = new Event<>(ls -> (t, r, h, c) -> ls.forEach(l -> l.registerRenderers(t, r, h, c)));

	void registerRenderers(class_1299<? extends class_1309> entityType, class_922<?, ?> entityRenderer, RegistrationHelper helper, class_5617.class_5618 context);

	interface RegistrationHelper { void register(class_3887<?, ?> featureRenderer); }
}
