/** Stand-in for Fabric API's EntityModelLayerRegistry (plain: only what this mod calls). */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_5599;
import net.minecraft.class_5601;
import net.minecraft.class_5607;

public final class EntityModelLayerRegistry {
	private static final Map<class_5601, TexturedModelDataProvider> LAYERS = new LinkedHashMap<>();

	public interface TexturedModelDataProvider { class_5607 createModelData(); }

	/** Also hands the definition to class_5599 (EntityModelLoader), where the game's model parts come from. */
	public static void registerModelLayer(class_5601 layer, TexturedModelDataProvider provider) {
		LAYERS.put(layer, provider);
		class_5599.register(layer, provider::createModelData);
	}
	public static Map<class_5601, TexturedModelDataProvider> layers() { return LAYERS; }
}
