/*
 * Renders the Frostbite entity through a zombie-style base renderer that takes one model baked
 * from this mod's own layer and two from shared game layers, always textured with the Frostbite
 * texture. The constructor also adds an inner layer type that draws a second model from the
 * outer-layer definition over the body, using its own texture, except while BabyModels reports
 * rendering.
 */
package com.telmelin.client.renderer;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.VBEModelLayers;
import com.telmelin.client.baby.BabyModels;
import com.telmelin.client.model.FrostbiteModel;
import com.telmelin.entity.Frostbite;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_968;

public class FrostbiteRenderer extends class_968<Frostbite, FrostbiteModel>
{
    private static final class_2960 FROSTBITE_LOCATION = VanillaBackportExtras.id("textures/entity/zombie/frostbite.png");
    private static final class_2960 FROSTBITE_OUTER_LAYER_LOCATION = VanillaBackportExtras.id("textures/entity/zombie/frostbite_outer_layer.png");

    public FrostbiteRenderer(class_5617.class_5618 context)
    {
        // The main model comes from the mod's FROSTBITE layer. The other two models are baked from
        // shared layers and passed to the superclass unchanged.
        super(context, new FrostbiteModel(context.method_32167(VBEModelLayers.FROSTBITE)), new FrostbiteModel(context.method_32167(class_5602.field_27555)), new FrostbiteModel(context.method_32167(class_5602.field_27556)));
        // The outer layer is added once per renderer, so each Frostbite drawn by this renderer
        // gets it.
        method_4046(new FrostbiteRenderer.OuterLayer(this, context.method_32170()));
    }

    /**
     * The entity argument is ignored, so every Frostbite uses the same base texture.
     */
    public class_2960 method_4163(class_1642 entity)
    {
        return FROSTBITE_LOCATION;
    }

    private static class OuterLayer extends class_3887<Frostbite, FrostbiteModel>
    {
        private final FrostbiteModel model;

        OuterLayer(class_3883<Frostbite, FrostbiteModel> parent, class_5599 modelSet)
        {
            super(parent);
            // Baked once when the layer is built and reused for every frame and every entity.
            this.model = new FrostbiteModel(modelSet.method_32072(VBEModelLayers.FROSTBITE_OUTER_LAYER));
        }

        public void method_4199(class_4587 poseStack, class_4597 buffer, int packedLight, Frostbite entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch)
        {
            // Skipping here means the outer texture is never drawn during a baby-model pass.
            if (BabyModels.rendering())
            {
                return;
            }
            // Hands the parent model together with this layer's own model, the outer texture,
            // pose, light and animation values to the inherited draw helper.
            method_23196(this.method_17165(), this.model, FrostbiteRenderer.FROSTBITE_OUTER_LAYER_LOCATION, poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, -1);
        }
    }
}
