/*
 * Renders copper golem statue blocks as a golem model chosen by the block's pose, turned to match
 * the block's facing and textured by the block's weathering state. Models are baked once per
 * renderer into a pose map, and textures are built once into a static map keyed by weathering
 * state. The static bakeModels, render and renderItem methods can also be called without a block
 * entity; renderItem draws at a fixed offset with no facing rotation.
 */
package com.telmelin.client.renderer;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.block.copper.CopperGolemStatueBlock;
import com.telmelin.block.entity.CopperGolemStatueBlockEntity;
import com.telmelin.client.VBEModelLayers;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_5614;
import net.minecraft.class_5955;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_827;

public class CopperGolemStatueRenderer implements class_827<CopperGolemStatueBlockEntity> {
    private final Map<CopperGolemStatueBlock.Pose, class_630> models;
    /**
     * Every weathering constant is filled in, so get never returns null for a real state.
     */
    private static final Map<class_5955.class_5811, class_2960> TEXTURES = new EnumMap<>(class_5955.class_5811.class);

    static {
        for (class_5955.class_5811 state : class_5955.class_5811.values()) {
            // This uses the same suffix rule as the entity textures, but builds the path through
            // VanillaBackportExtras.id.
            String suffix = state == class_5955.class_5811.field_28704 ? "" : "_" + state.method_15434();
            TEXTURES.put(state, VanillaBackportExtras.id("textures/entity/copper_golem/copper_golem" + suffix + ".png"));
        }
    }

    public CopperGolemStatueRenderer(class_5614.class_5615 context) {
        this.models = bakeModels(context.method_32142());
    }

    /**
     * Each pose is paired with its own model layer, so a pose with no entry here would make
     * models.get return null and fail when drawn.
     */
    public static Map<CopperGolemStatueBlock.Pose, class_630> bakeModels(class_5599 modelSet) {
        Map<CopperGolemStatueBlock.Pose, class_630> models = new EnumMap<>(CopperGolemStatueBlock.Pose.class);
        models.put(CopperGolemStatueBlock.Pose.STANDING, modelSet.method_32072(VBEModelLayers.COPPER_GOLEM));
        models.put(CopperGolemStatueBlock.Pose.RUNNING, modelSet.method_32072(VBEModelLayers.COPPER_GOLEM_RUNNING));
        models.put(CopperGolemStatueBlock.Pose.SITTING, modelSet.method_32072(VBEModelLayers.COPPER_GOLEM_SITTING));
        models.put(CopperGolemStatueBlock.Pose.STAR, modelSet.method_32072(VBEModelLayers.COPPER_GOLEM_STAR));
        return models;
    }

    @Override
    public void method_3569(CopperGolemStatueBlockEntity statue, float partialTick, class_4587 poseStack, class_4597 buffer, int packedLight, int packedOverlay) {
        class_2680 state = statue.method_11010();
        // If the block entity's state belongs to another block, the field_28704 texture is used.
        class_5955.class_5811 oxidation = state.method_26204() instanceof CopperGolemStatueBlock statueBlock
                ? statueBlock.getWeatheringState()
                : class_5955.class_5811.field_28704;
        render(this.models.get(state.method_11654(CopperGolemStatueBlock.POSE)), state.method_11654(CopperGolemStatueBlock.FACING), oxidation, poseStack, buffer, packedLight, packedOverlay);
    }

    public static void renderItem(class_630 model, class_5955.class_5811 oxidation, class_4587 poseStack, class_4597 buffer, int packedLight, int packedOverlay) {
        poseStack.method_22903();
        poseStack.method_46416(0.5F, 1.45F, 0.5F);
        // Both static methods overwrite these two fields of the part on every call, because a
        // model from a shared map may have been left set by the other method.
        model.field_3656 = 0.0F;
        model.field_3674 = 0.0F;
        class_4588 consumer = buffer.getBuffer(class_1921.method_23576(TEXTURES.get(oxidation)));
        model.method_22698(poseStack, consumer, packedLight, packedOverlay);
        poseStack.method_22909();
    }

    public static void render(class_630 model, class_2350 direction, class_5955.class_5811 oxidation, class_4587 poseStack, class_4597 buffer, int packedLight, int packedOverlay) {
        poseStack.method_22903();
        poseStack.method_46416(0.5F, 0.0F, 0.5F);
        // The translation comes first, so the statue turns about the block centre on axis
        // field_40716, by the negated angle of the facing's opposite direction.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(-direction.method_10153().method_10144()));
        model.field_3656 = 0.0F;
        // render sets π here where renderItem sets zero, so block and item differ by half a turn
        // on this field.
        model.field_3674 = (float) Math.PI;
        class_4588 consumer = buffer.getBuffer(class_1921.method_23576(TEXTURES.get(oxidation)));
        model.method_22698(poseStack, consumer, packedLight, packedOverlay);
        poseStack.method_22909();
    }
}
