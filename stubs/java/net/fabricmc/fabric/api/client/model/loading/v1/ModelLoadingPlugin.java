/** Stand-in for Fabric API's ModelLoadingPlugin (plain: only what this mod calls). */
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.class_2960;

public interface ModelLoadingPlugin {
	List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

	void onInitializeModelLoader(Context context);

	static void register(ModelLoadingPlugin plugin) { PLUGINS.add(plugin); }

	/** Host side: the extra models that the plugins ask the model loader to load. */
	static Set<class_2960> extraModels() {
		Set<class_2960> out = new LinkedHashSet<>();
		PLUGINS.forEach(p -> p.onInitializeModelLoader(out::addAll));
		return out;
	}

	interface Context {
		void addModels(Collection<? extends class_2960> ids);
		default void addModels(class_2960... ids) { addModels(Arrays.asList(ids)); }
	}
}
