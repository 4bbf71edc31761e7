/** Stand-in for Fabric API's BlockRenderLayerMap (plain: only what this mod calls). */
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.Map;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_4696;

public final class BlockRenderLayerMap {
	public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

	/** Sets the chunk layer that class_4696 (RenderLayers) answers for this block. */
	public void putBlock(class_2248 block, class_1921 layer) { class_4696.BLOCKS.put(block, layer); }
	public void putBlocks(class_1921 layer, class_2248... blocks) { for (class_2248 b : blocks) putBlock(b, layer); }
	public Map<class_2248, class_1921> blocks() { return class_4696.BLOCKS; }
}
