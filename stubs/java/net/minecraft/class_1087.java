/** Stand-in for Minecraft 1.21.1's BakedModel (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;

/** Extends FabricBakedModel, as Fabric's interface injection makes it. */
public interface class_1087 extends FabricBakedModel {
    List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random);
}
