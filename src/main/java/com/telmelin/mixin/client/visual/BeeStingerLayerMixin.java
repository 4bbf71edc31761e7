/*
 * Takes over render of the class_4507 layer when it is also a class_4506 and modernArrows is on,
 * drawing one stinger model per count from method_22134. Each stinger sits on a random cube of a
 * random part of the parent model, with one axis pushed by snapToFace, and is turned along a
 * direction derived from that point. Seeding from method_5628 repeats the same layout every frame.
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.VBEModelLayers;
import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4506;
import net.minecraft.class_4507;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5819;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4507.class)
public abstract class BeeStingerLayerMixin<T extends class_1309> {
    @Unique
    private static final class_2960 vanillaBackportExtras$TEXTURE =
            VanillaBackportExtras.modId("textures/entity/bee/bee_stinger.png");
    /**
     * Loaded on first use and shared by every layer instance; null means not yet loaded.
     */
    @Unique
    private static class_630 vanillaBackportExtras$model;
    @Shadow
    protected abstract int method_22134(T livingEntity);

    @Inject(method = "render(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;ILnet/minecraft/world/entity/LivingEntity;FFFFFF)V", at = @At("HEAD"), cancellable = true)
    private void vanillaBackportExtras$modernStingers(class_4587 poseStack, class_4597 buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        if ((Object) this instanceof class_4506<?, ?> layer
                && VBEClientConfig.get().modernArrows) {
            // Cancelling before the count check means the original render is skipped even when
            // nothing is drawn.
            ci.cancel();

            int amount = method_22134(entity);
            if (amount <= 0) return;
            if (vanillaBackportExtras$model == null)
                vanillaBackportExtras$model = class_310.method_1551().method_31974().method_32072(VBEModelLayers.BEE_STINGER);

            class_591<?> model = layer.method_17165();

            class_5819 random = class_5819.method_43049(entity.method_5628());
            for (int n = 0; n < amount; ++n) {
                // A pose pushed per stinger keeps its part transform and rotations out of the next
                // one.
                poseStack.method_22903();
                class_630 part = model.method_22697(random);
                class_630.class_628 randomCube = part.method_22700(random);
                part.method_22703(poseStack);

                float xs = random.method_43057();
                float ys = random.method_43057();
                float zs = random.method_43057();

                // Example: case 1 with ys of 0.7 snaps ys to 1.0, and with ys of 0.3 to 0.5; the
                // other two axes keep their random values.
                switch (random.method_43048(3)) {
                    case 0 -> xs = vanillaBackportExtras$snapToFace(xs);
                    case 1 -> ys = vanillaBackportExtras$snapToFace(ys);
                    default -> zs = vanillaBackportExtras$snapToFace(zs);
                }

                poseStack.method_46416(
                        class_3532.method_16439(xs, randomCube.field_3645, randomCube.field_3648) / 16,
                        class_3532.method_16439(ys, randomCube.field_3644, randomCube.field_3647) / 16,
                        class_3532.method_16439(zs, randomCube.field_3643, randomCube.field_3646) / 16
                );

                // Maps 0 to 1, 0.5 to 0 and 1 to -1, so a snapped 1.0 gives -1 on that axis.
                float xd = -(xs * 2 - 1);
                float yd = -(ys * 2 - 1);
                float zd = -(zs * 2 - 1);
                float s = class_3532.method_15355(xd * xd + zd * zd);

                // Example: xd 0 and zd 1 give an atan2 of 0 degrees, so the first rotation is -90;
                // the second uses yd against s.
                poseStack.method_22907(class_7833.field_40716.rotationDegrees((float) (Math.atan2(xd, zd) * 180.0 / (float) Math.PI) - 90));
                poseStack.method_22907(class_7833.field_40718.rotationDegrees((float) (Math.atan2(yd, s) * 180.0 / (float) Math.PI)));

                vanillaBackportExtras$model.method_22698(poseStack, buffer.getBuffer(class_1921.method_23576(vanillaBackportExtras$TEXTURE)), packedLight, class_4608.field_21444);
                poseStack.method_22909();
            }
        }
    }

    /**
     * Values above 0.5 become 1.0; everything else, exactly 0.5 included, becomes 0.5.
     */
    @Unique
    private static float vanillaBackportExtras$snapToFace(float v) {
        return v > 0.5f ? 1.0f : 0.5f;
    }
}
