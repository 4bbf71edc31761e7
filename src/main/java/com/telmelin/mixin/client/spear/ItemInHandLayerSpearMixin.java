/*
 * Adds spear transforms to the pose stack just before a held item is drawn by the third-person
 * item layer. The attack transform applies only on the arm that is swinging. The use transform
 * applies when the entity is using this exact stack. Both transforms share the attack progress,
 * interpolated by the current partial tick.
 */
package com.telmelin.mixin.client.spear;

import com.telmelin.client.spear.SpearAnimations;
import com.telmelin.item.SpearItem;

import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_989.class)
public abstract class ItemInHandLayerSpearMixin {

    /**
     * Injected right before the renderItem call, so the pose-stack changes are already in place
     * when the item is drawn.
     */
    @Inject(method = "renderArmWithItem",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/client/renderer/ItemInHandRenderer;renderItem(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemDisplayContext;ZLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V"))
    private void telmelin$spear(class_1309 entity, class_1799 stack, class_811 context,
                                class_1306 arm, class_4587 poseStack,
                                class_4597 buffer, int packedLight, CallbackInfo ci) {
        if (!(stack.method_7909() instanceof SpearItem spear)) {
            return;
        }

        // The partial tick blends attackTime and the use-tick count between whole game ticks.
        float partialTick = class_310.method_1551().method_60646().method_60637(true);
        float attackTime = entity.method_6055(partialTick);
        // This uses the same hand-to-arm mapping as the humanoid model hook, with a null hand
        // treated as the main hand.
        class_1268 swingHand = entity.field_6266 == null
                ? class_1268.field_5808 : entity.field_6266;
        class_1306 swingArm = swingHand == class_1268.field_5808
                ? entity.method_6068() : entity.method_6068().method_5928();
        // The arm being drawn gets the attack transform only when it is the swinging arm.
        // Otherwise the item in the other hand would move too.
        if (swingArm == arm) {
            SpearAnimations.thirdPersonAttackItem(poseStack, attackTime);
        }

        // The test is reference equality, so only the very stack being used gets the use
        // transform, not an equal copy of it.
        if (entity.method_6115() && entity.method_6030() == stack) {
            // For example, 12 whole ticks of use and a partial tick of 0.4 give 12.4.
            float ticksUsingItem = entity.method_6048() + partialTick;
            SpearAnimations.thirdPersonUseItem(poseStack, attackTime, ticksUsingItem, arm, spear);
        }
    }
}
