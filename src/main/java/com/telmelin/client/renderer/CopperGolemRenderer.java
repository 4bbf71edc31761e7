/*
 * Draws the copper golem entity with a base texture chosen by its weathering state, plus three
 * layers added in the constructor: an eyes overlay, the class_989 layer and a block carried on the
 * antenna. Both texture arrays are built once per class and indexed by the ordinal that
 * getWeatherState returns. The entity, this renderer and both arrays must therefore agree on that
 * enum's order.
 */
package com.telmelin.client.renderer;

import com.telmelin.client.VBEModelLayers;
import com.telmelin.client.model.CopperGolemModel;
import com.telmelin.entity.golem.CopperGolem;

import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_5955;
import net.minecraft.class_7833;
import net.minecraft.class_927;
import net.minecraft.class_989;

public class CopperGolemRenderer extends class_927<CopperGolem, CopperGolemModel> {
    private static final class_2960[] TEXTURES = textures("copper_golem");
    private static final class_2960[] EYES = textures("copper_golem_eyes");

    public CopperGolemRenderer(class_5617.class_5618 context) {
        super(context, new CopperGolemModel(context.method_32167(VBEModelLayers.COPPER_GOLEM_ENTITY)), 0.5F);
        this.method_4046(new EyesLayer(this));
        this.method_4046(new class_989<>(this, context.method_43338()));
        this.method_4046(new AntennaLayer(this));
    }

    // One texture per weathering state, indexed by the state's ordinal
    private static class_2960[] textures(String name) {
        // The array has four slots, so an enum constant with an ordinal of four or more would
        // throw ArrayIndexOutOfBoundsException during class initialization.
        class_2960[] out = new class_2960[4];
        for (class_5955.class_5811 state : class_5955.class_5811.values()) {
            // The field_28704 state keeps the bare name, and every other state appends an
            // underscore and its method_15434 value, so name copper_golem with value v gives a
            // path ending copper_golem_v.png.
            String suffix = state == class_5955.class_5811.field_28704 ? "" : "_" + state.method_15434();
            out[state.ordinal()] = class_2960.method_60656("textures/entity/copper_golem/" + name + suffix + ".png");
        }
        return out;
    }

    @Override
    public class_2960 method_3931(CopperGolem entity) {
        // There is no bounds check; this relies on the weather state's ordinal matching the slot
        // that textures filled.
        return TEXTURES[entity.getWeatherState().ordinal()];
    }

    private static class EyesLayer extends class_3887<CopperGolem, CopperGolemModel> {
        EyesLayer(class_3883<CopperGolem, CopperGolemModel> renderer) {
            super(renderer);
        }

        @Override
        public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, CopperGolem entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
            // The eyes are drawn only when method_5767 returns false, using the same weathering
            // index as the body and a fixed light value in place of the incoming light.
            if (!entity.method_5767()) {
                this.method_17165().method_60879(matrices, vertexConsumers.getBuffer(class_1921.method_23026(EYES[entity.getWeatherState().ordinal()])), 15728640, class_4608.field_21444);
            }
        }
    }

    private static class AntennaLayer extends class_3887<CopperGolem, CopperGolemModel> {
        AntennaLayer(class_3883<CopperGolem, CopperGolemModel> renderer) {
            super(renderer);
        }

        @Override
        public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, CopperGolem entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
            class_1799 antenna = entity.getAntennaItem();
            // Only block items produce output, and any other or empty antenna item draws nothing;
            // the block is rendered from its default state, so the state properties of the held
            // block are not shown.
            if (antenna.method_7909() instanceof class_1747 blockItem) {
                if (!entity.method_5767()) {
                    // The pushed matrix is popped after drawing so these transforms don't reach
                    // later layers.
                    matrices.method_22903();
                    // The model supplies the antenna attachment transform, and the offsets below
                    // are relative to it.
                    this.method_17165().applyBlockOnAntennaTransform(matrices);
                    // Block models span 0 to 1, so this offset centres the block horizontally on
                    // the antenna point.
                    matrices.method_46416(-0.5F, 0.0F, -0.5F);
                    // This shift, the 180-degree turn and the shift back rotate the block about
                    // its own centre instead of its corner, so it flips in place.
                    matrices.method_46416(0.5F, 0.5F, 0.5F);
                    matrices.method_22907(class_7833.field_40718.rotationDegrees(180.0F));
                    matrices.method_46416(-0.5F, -0.5F, -0.5F);
                    class_310.method_1551().method_1541().method_3353(blockItem.method_7711().method_9564(), matrices, vertexConsumers, light, class_4608.field_21444);
                    matrices.method_22909();
                }
            }
        }
    }
}
