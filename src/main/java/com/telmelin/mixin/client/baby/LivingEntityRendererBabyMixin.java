/*
 * Lets a living-entity renderer draw babies with a separate model. The constructor bakes a map
 * from entity type to baby model, and each render call may swap the shadowed model field for the
 * baby model at its start and put the adult model back at its end. In between, the prepare and
 * setupAnim calls are bracketed with BabyModels.beforeAnim and afterAnim, and the render type's
 * texture is passed through BabyModels.texture. telmelin$adult holds the swapped-out model and
 * also serves as the flag that a swap is active.
 */
package com.telmelin.mixin.client.baby;

import com.telmelin.client.baby.BabyModels;
import com.telmelin.config.Update;

import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class LivingEntityRendererBabyMixin<T extends class_1309, M extends class_583<T>> {
    /**
     * The rest of render reads this model, so replacing it redirects the whole draw.
     */
    @Shadow protected M field_4737;
    @Unique private Map<class_1299<?>, class_583<?>> telmelin$babies;
    /**
     * Non-null only between a swap and its restore.
     */
    @Unique private M telmelin$adult;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void telmelin$bake(class_5617.class_5618 context, M model, float shadowRadius, CallbackInfo ci) {
        telmelin$babies = BabyModels.bakeFor(this, context);
    }

    // A baby of a form with a baby model is drawn with it, posed as the adult and then moved by the baby offsets
    @Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", at = @At("HEAD"))
    private void telmelin$useBaby(T entity, float yaw, float partialTick, class_4587 poseStack, class_4597 buffer, int light, CallbackInfo ci) {
        class_583<?> baby = telmelin$babies.get(entity.method_5864());
        // Adults, entity types missing from the map and a disabled babies update all keep the
        // vanilla model.
        if (baby != null && entity.method_6109() && Update.BABIES.enabled()) {
            telmelin$adult = field_4737;
            field_4737 = (M) baby;
            // Paired with endRendering in the restore hook.
            BabyModels.beginRendering();
        }
    }

    @Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/EntityModel;prepareMobModel(Lnet/minecraft/world/entity/Entity;FFF)V"))
    private void telmelin$adultPose(CallbackInfo ci) {
        // Runs on every render, swapped or not, on whichever model is current.
        BabyModels.beforeAnim(field_4737);
    }

    @Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/EntityModel;setupAnim(Lnet/minecraft/world/entity/Entity;FFFFF)V", shift = At.Shift.AFTER))
    private void telmelin$babyOffsets(CallbackInfo ci) {
        BabyModels.afterAnim(field_4737);
    }

    @Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", at = @At("RETURN"))
    private void telmelin$restore(CallbackInfo ci) {
        // Null means no swap happened during this call, so endRendering is never called without a
        // matching beginRendering.
        if (telmelin$adult != null) {
            field_4737 = telmelin$adult;
            telmelin$adult = null;
            BabyModels.endRendering();
        }
    }

    @ModifyVariable(method = "getRenderType", at = @At("STORE"))
    private class_2960 telmelin$babyTexture(class_2960 texture) {
        return BabyModels.texture(texture);
    }
}
