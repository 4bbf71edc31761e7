/*
 * Renders both normal and zombie nautilus entities, with the kind chosen per renderer instance by
 * the constructor flag. Before each draw, the active model is swapped among adult, baby and coral
 * variants, and the base texture is picked from the flag, age and warmth. Two equipment layers
 * then draw armor and saddle using their own models, animated from the body's inputs. The swap in
 * method_4054 writes the shared model field, so it must happen before the superclass call reads
 * it.
 */
package com.telmelin.client.renderer;

import com.telmelin.client.VBEModelLayers;
import com.telmelin.client.model.NautilusModel;
import com.telmelin.entity.nautilus.AbstractNautilus;
import com.telmelin.entity.nautilus.ZombieNautilus;
import com.telmelin.item.NautilusArmorItem;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class NautilusRenderer<T extends AbstractNautilus> extends class_927<T, NautilusModel<T>> {
    private static final class_2960 NAUTILUS = class_2960.method_60656("textures/entity/nautilus/nautilus.png");
    private static final class_2960 NAUTILUS_BABY = class_2960.method_60656("textures/entity/nautilus/nautilus_baby.png");
    private static final class_2960 ZOMBIE = class_2960.method_60656("textures/entity/nautilus/zombie_nautilus.png");
    private static final class_2960 ZOMBIE_CORAL = class_2960.method_60656("textures/entity/nautilus/zombie_nautilus_coral.png");
    private static final class_2960 SADDLE = class_2960.method_60656("textures/entity/equipment/nautilus_saddle/saddle.png");

    private final NautilusModel<T> adultModel;
    private final NautilusModel<T> babyModel;
    private final NautilusModel<T> coralModel;
    private final boolean zombie;

    public NautilusRenderer(class_5617.class_5618 context, boolean zombie) {
        super(context, new NautilusModel<>(context.method_32167(VBEModelLayers.NAUTILUS)), 0.7F);
        this.zombie = zombie;
        // The superclass model field starts as the adult model and is saved here, so it can be
        // restored after a baby or coral swap.
        this.adultModel = this.field_4737;
        this.babyModel = new NautilusModel<>(context.method_32167(VBEModelLayers.NAUTILUS_BABY));
        this.coralModel = new NautilusModel<>(context.method_32167(VBEModelLayers.ZOMBIE_NAUTILUS_CORAL));
        // The armor layer is added before the saddle layer, so armor is drawn first.
        this.method_4046(new EquipmentLayer<>(this, new NautilusModel<>(context.method_32167(VBEModelLayers.NAUTILUS_ARMOR)), true));
        this.method_4046(new EquipmentLayer<>(this, new NautilusModel<>(context.method_32167(VBEModelLayers.NAUTILUS_SADDLE)), false));
    }

    // Swap in the model matching the entity's age and variant before rendering
    @Override
    public void method_4054(T nautilus, float entityYaw, float partialTick, class_4587 poseStack, class_4597 buffer, int packedLight) {
        // Age is tested first, so a baby gets the baby model even when it is a warm zombie;
        // otherwise only a warm ZombieNautilus gets the coral model.
        this.field_4737 = nautilus.method_6109()
                ? this.babyModel
                : (nautilus instanceof ZombieNautilus zombieNautilus && zombieNautilus.isWarm() ? this.coralModel : this.adultModel);
        super.method_4054(nautilus, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public class_2960 method_3931(T nautilus) {
        // The texture follows the constructor flag, not the model choice. For example, a warm baby
        // ZombieNautilus gets babyModel in method_4054 but ZOMBIE_CORAL here, and age is never
        // checked.
        if (this.zombie) {
            return nautilus instanceof ZombieNautilus zombieNautilus && zombieNautilus.isWarm() ? ZOMBIE_CORAL : ZOMBIE;
        }
        return nautilus.method_6109() ? NAUTILUS_BABY : NAUTILUS;
    }

    @Override
    public void method_3936(class_1297 entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 buffer, int packedLight) {
        // The unchecked cast means an entity that is not a T throws ClassCastException here
        // instead of being drawn.
        method_4054((T) entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    private static class EquipmentLayer<T extends AbstractNautilus> extends class_3887<T, NautilusModel<T>> {
        private final NautilusModel<T> model;
        /**
         * When true, the layer draws armor textured by the worn item; when false, it draws the
         * saddle.
         */
        private final boolean armor;

        EquipmentLayer(class_3883<T, NautilusModel<T>> renderer, NautilusModel<T> model, boolean armor) {
            super(renderer);
            this.model = model;
            this.armor = armor;
        }

        @Override
        public void method_4199(class_4587 poseStack, class_4597 buffer, int packedLight, T nautilus, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            class_2960 texture;
            if (this.armor) {
                // Nothing is drawn unless the stack from method_56676 holds a NautilusArmorItem,
                // which supplies its own texture.
                if (!(nautilus.method_56676().method_7909() instanceof NautilusArmorItem item)) {
                    return;
                }
                texture = item.getTexture();
            } else if (nautilus.method_6725()) {
                texture = SADDLE;
            } else {
                return;
            }

            // The layer's separate model receives the same animation inputs as the body, so its
            // parts line up before drawing.
            this.model.method_2816(nautilus, limbSwing, limbSwingAmount, partialTick);
            this.model.method_2819(nautilus, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // This always uses the layer's own fixed model, even after the body has swapped to the
            // baby or coral model.
            this.model.method_60879(poseStack, buffer.getBuffer(class_1921.method_23578(texture)), packedLight, class_4608.field_21444);
        }
    }
}
