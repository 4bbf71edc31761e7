/*
 * Registers item renderers through ClientPlatform for every copper chest and copper golem statue
 * block, both waxed and unwaxed. Each renderer captures its block's weathering stage at
 * registration. The chest and statue models are fetched on first render and cached in static
 * fields shared by all renderers, and reset() clears them so the next render fetches them again.
 * init must run before these items are drawn.
 */
package com.telmelin.client;

import com.telmelin.block.copper.CopperChestBlock;
import com.telmelin.block.copper.CopperGolemStatueBlock;
import com.telmelin.client.renderer.CopperGolemStatueRenderer;
import com.telmelin.platform.ClientPlatform;
import com.telmelin.registry.VBEBlocks;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_1921;
import net.minecraft.class_2745;
import net.minecraft.class_310;
import net.minecraft.class_4588;
import net.minecraft.class_4730;
import net.minecraft.class_5602;
import net.minecraft.class_5955;
import net.minecraft.class_630;
import net.minecraft.class_9275;
import net.minecraft.class_9334;

public final class VBEItemRenderers {
    /**
     * Null until the first statue render; one map serves every statue renderer.
     */
    private static Map<CopperGolemStatueBlock.Pose, class_630> statueModels;
    /**
     * Null until the first chest render; every chest renderer draws with this one model.
     */
    private static class_630 chestModel;

    static void init() {
        Stream.concat(VBEBlocks.COPPER_CHESTS.values().stream(), VBEBlocks.WAXED_COPPER_CHESTS.values().stream())
                .forEach(block -> {
                    // The stage is read once here and captured by the lambda, so each renderer
                    // always draws its own block's stage.
                    class_5955.class_5811 chestState = ((CopperChestBlock) block).getState();
                    ClientPlatform.get().itemRenderer(block, (stack, mode, poseStack, buffer, light, overlay) -> {
                        if (chestModel == null) {
                            // Fetched from the client's model set on first use; reset() nulls the
                            // field so the next call fetches it again.
                            chestModel = class_310.method_1551().method_31974().method_32072(class_5602.field_27689);
                        }
                        // The item form always uses the single-chest texture for its stage.
                        class_4730 material = CopperChestMaterials.get(chestState, class_2745.field_12569);
                        class_4588 consumer = material.method_24145(buffer, class_1921::method_23576);
                        // The model is shared, so setting the lid and lock rotation to zero each
                        // time draws the chest closed, whatever value was left on those parts.
                        chestModel.method_32086("lid").field_3654 = 0.0F;
                        chestModel.method_32086("lock").field_3654 = 0.0F;
                        chestModel.method_22698(poseStack, consumer, light, overlay);
                    });
                });
        Stream.concat(VBEBlocks.COPPER_GOLEM_STATUES.values().stream(), VBEBlocks.WAXED_COPPER_GOLEM_STATUES.values().stream())
                .forEach(block -> {
                    class_5955.class_5811 oxidation = ((CopperGolemStatueBlock) block).getWeatheringState();
                    ClientPlatform.get().itemRenderer(block, (stack, mode, poseStack, buffer, light, overlay) -> {
                        if (statueModels == null) {
                            // The statue models are baked from the client's model set on first
                            // use, keyed by pose.
                            statueModels = CopperGolemStatueRenderer.bakeModels(class_310.method_1551().method_31974());
                        }
                        // Reads the block state properties stored on the item stack, defaulting to
                        // field_49284 when the stack has none.
                        class_9275 props = stack.method_57825(class_9334.field_49623, class_9275.field_49284);
                        CopperGolemStatueBlock.Pose pose = props.method_57418(CopperGolemStatueBlock.POSE);
                        // A missing POSE falls back to STANDING, so an item without stored state
                        // draws the standing statue.
                        CopperGolemStatueRenderer.renderItem(statueModels.get(pose == null ? CopperGolemStatueBlock.Pose.STANDING : pose),
                                oxidation, poseStack, buffer, light, overlay);
                    });
                });
    }

    public static void reset() {
        // Clearing both caches makes the next render of each kind fetch its models again.
        statueModels = null;
        chestModel = null;
    }

    private VBEItemRenderers() {}
}
