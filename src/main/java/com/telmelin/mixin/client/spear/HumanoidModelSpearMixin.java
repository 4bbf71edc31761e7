/*
 * During each humanoid model's attack animation setup, first records whether SpearPoses applied a
 * hold pose, which others read through SpearPoseHolder. Then, if the model's attack progress
 * field_3447 is above zero and the swinging hand holds a spear, the spear's third-person attack
 * animation replaces the normal one.
 */
package com.telmelin.mixin.client.spear;

import com.telmelin.client.spear.SpearAnimations;
import com.telmelin.client.spear.SpearPoseHolder;
import com.telmelin.client.spear.SpearPoses;
import com.telmelin.item.SpearItem;

import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_572;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class HumanoidModelSpearMixin<T extends class_1309> implements SpearPoseHolder {

    /**
     * Rewritten on every setup call, so it reflects only the most recent entity posed with this
     * model.
     */
    @Unique
    private boolean telmelin$spearPose;

    @Override
    public boolean telmelin$hasSpearPose() {
        return telmelin$spearPose;
    }

    @Inject(method = "setupAttackAnimation", at = @At("HEAD"), cancellable = true)
    private void telmelin$spear(T entity, float ageInTicks, CallbackInfo ci) {
        class_572<?> model = (class_572<?>) (Object) this;
        telmelin$spearPose = SpearPoses.applyHoldPose(model, entity, ageInTicks);

        // A null swinging hand is treated as the main hand.
        class_1268 hand = entity.field_6266 == null
                ? class_1268.field_5808 : entity.field_6266;
        if (model.field_3447 > 0.0F && entity.method_5998(hand).method_7909() instanceof SpearItem) {
            // The main hand maps to the entity's main arm and the off hand to the other arm. For
            // example, a left-handed entity swinging its off hand uses the right arm.
            class_1306 arm = hand == class_1268.field_5808
                    ? entity.method_6068() : entity.method_6068().method_5928();
            SpearAnimations.thirdPersonAttackHand(model, model.field_3447, arm);
            // The cancel happens only in the spear attack case. The hold pose above is applied
            // either way.
            ci.cancel();
        }
    }
}
