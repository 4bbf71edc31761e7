/** Stand-in for Minecraft 1.21.1's BakedModelManager (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;

public class class_1092 {
    /** Baked models by id; the loader's model plugins add their extra models here. */
    public final Map<class_2960, class_1087> models = new HashMap<>();
    private final class_1087 missingModel = (state, face, random) -> List.of();

    public class_1087 method_4744() { return this.missingModel; }

    /** Fabric's FabricBakedModelManager.getModel (injected interface). */
    public class_1087 getModel(class_2960 id) {
        if (!this.models.containsKey(id) && ModelLoadingPlugin.extraModels().contains(id)) {
            // An empty model, not one baked from JSON.
            this.models.put(id, (state, face, random) -> List.of());
        }
        return this.models.getOrDefault(id, this.missingModel);
    }
}
