/** Stand-in for Fabric API's CoreShaderRegistrationCallback (plain: only what this mod calls). */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.io.IOException;
import java.util.Optional;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_156;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_5912;
import net.minecraft.class_5944;

public interface CoreShaderRegistrationCallback {
	Event<CoreShaderRegistrationCallback> EVENT = new Event<>(ls -> ctx -> { for (CoreShaderRegistrationCallback l : ls) l.registerShaders(ctx); });

	void registerShaders(RegistrationContext context) throws IOException;

	/** Host side: loads every core shader the listeners register from the class path's assets (the game does it when it loads its shaders). */
	static void loadAll() throws IOException {
		class_5912 assets = id -> Optional.ofNullable(class_156.classLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832())).map(class_3298::new);
		EVENT.invoker().registerShaders((id, format, loaded) -> loaded.accept(new class_5944(assets, id.toString(), format)));
	}

	interface RegistrationContext {
		void register(class_2960 id, class_293 vertexFormat, Consumer<class_5944> loadCallback) throws IOException;
	}
}
