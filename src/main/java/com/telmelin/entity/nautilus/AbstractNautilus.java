/*
 * Base for tamable, rideable water mobs whose saddle and dash state live in two synced booleans,
 * DASH and SADDLED. Rider input goes through method_6154, which stores a pending jump scale.
 * method_49481 then spends that scale through executeRidersJump, which pushes the mob along the
 * rider's look vector and starts a 40-tick dashCooldown. method_5773 counts that cooldown down,
 * clears DASH early and plays the ready sound when it reaches zero. method_5992 handles player
 * interaction in a fixed order: taming, healing, armour, the item's own use, then mounting.
 * Subclasses supply playEatingSound and may override the two dash sound getters, which return null
 * here.
 */
package com.telmelin.entity.nautilus;

import com.telmelin.item.NautilusArmorItem;
import com.telmelin.registry.VBEEffects;
import com.telmelin.registry.VBESounds;
import com.telmelin.registry.VBETags;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1316;
import net.minecraft.class_1321;
import net.minecraft.class_1332;
import net.minecraft.class_1408;
import net.minecraft.class_1412;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1924;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5146;
import net.minecraft.class_5328;
import net.minecraft.class_5712;
import net.minecraft.class_5757;
import net.minecraft.class_5819;
import net.minecraft.class_7;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractNautilus extends class_1321 implements class_1316, class_5146 {
    /**
     * Both entries get false defaults in method_5693. SADDLED is also saved and loaded under the
     * "saddled" tag key.
     */
    private static final class_2940<Boolean> DASH = class_2945.method_12791(AbstractNautilus.class, class_2943.field_13323);
    private static final class_2940<Boolean> SADDLED = class_2945.method_12791(AbstractNautilus.class, class_2943.field_13323);
    private static final int DASH_COOLDOWN_TICKS = 40; // 2 seconds
    /**
     * Goes down by one on each method_5773 call. method_6154 only accepts a jump while it is zero
     * or below.
     */
    private int dashCooldown = 0;
    /**
     * method_6154 sets this between 0.4 and 1.0. method_49481 spends it and resets it to 0 once
     * method_5787 is true.
     */
    protected float playerJumpPendingScale;
    /**
     * method_5958 lowers it toward zero; otherwise it is only read or written through its
     * accessors.
     */
    protected int attackTargetCooldown;

    protected AbstractNautilus(class_1299<? extends AbstractNautilus> entityType, class_1937 level) {
        super(entityType, level);
        this.field_6207 = new class_5757(this, 85, 10, 0.011F, 0.0F, true);
        this.field_6206 = new class_1332(this, 10);
        this.method_5941(class_7.field_18, 0.0F);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 15.0)
                .method_26868(class_5134.field_23719, 1.0)
                .method_26868(class_5134.field_23721, 3.0)
                .method_26868(class_5134.field_23718, 0.3f);
    }

    public static boolean checkNautilusSpawnRules(class_1299<? extends AbstractNautilus> entityType,
                                                  class_1936 level,
                                                  class_3730 spawnReason,
                                                  class_2338 pos,
                                                  class_5819 random) {
        int seaLevel = level.method_8615();
        // The range is inclusive on both ends: with sea level 63, y must be 38 to 58. The block
        // below must hold class_3486.field_15517 fluid and the block above must be
        // class_2246.field_10382.
        return pos.method_10264() >= seaLevel - 25 &&
                pos.method_10264() <= seaLevel - 5 &&
                level.method_8316(pos.method_10074()).method_15767(class_3486.field_15517) &&
                level.method_8320(pos.method_10084()).method_27852(class_2246.field_10382);
    }

    public boolean method_6481(class_1799 itemStack) {
        // An untamed adult accepts only taming items. Tamed mobs and babies, including untamed
        // babies, are checked against the food tag.
        if (!this.method_6181() && !this.method_6109()) {
            return itemStack.method_31573(VBETags.Items.NAUTILUS_TAMING_ITEMS);
        }
        return itemStack.method_31573(VBETags.Items.NAUTILUS_FOOD);
    }

    /// /////////////////////////////////////
    /// Bucket
    /// /////////////////////////////////////

    @Override
    protected void method_6475(class_1657 player, class_1268 hand, class_1799 itemStack) {
        // For bucket-food items, the hand receives the result of class_5328.method_30012 built
        // from the held stack and a new class_1802.field_8705 stack. All other items go to the
        // default feeding step.
        if (itemStack.method_31573(VBETags.Items.NAUTILUS_BUCKET_FOOD)) {
            player.method_6122(hand, class_5328.method_30012(itemStack, player, new class_1799(class_1802.field_8705)));
        } else {
            super.method_6475(player, hand, itemStack);
        }
    }

    public boolean method_5675() {
        return false;
    }

    /// /////////////////////////////////////
    /// Pathfinding
    /// /////////////////////////////////////

    protected class_1408 method_5965(class_1937 level) {
        return new class_1412(this, level);
    }

    public float method_6144(class_2338 blockPos, class_4538 levelReader) {
        return 0;
    }

    public boolean method_5957(class_4538 levelReader) {
        return levelReader.method_8606(this);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(DASH, false);
        builder.method_56912(SADDLED, false);
    }

    public boolean method_6765() {
        return this.method_5805() && !this.method_6109() && this.method_6181();
    }

    public void method_6576(class_1799 itemStack, @Nullable class_3419 soundSource) {
        this.field_6011.method_12778(SADDLED, true);
        if (soundSource != null) {
            this.method_37908().method_43129(
                    null,
                    this,
                    this.method_5869() ? VBESounds.NAUTILUS_SADDLE_UNDERWATER_EQUIP : VBESounds.NAUTILUS_SADDLE_EQUIP,
                    soundSource,
                    1.0f,
                    1.0f
            );
        }
    }

    @Override
    public boolean method_6725() {
        return this.field_6011.method_12789(SADDLED);
    }

    public class_1799 removeSaddle() {
        // Returns an empty stack when there is no saddle. Otherwise it clears SADDLED and returns
        // a fresh class_1802.field_8175 stack, so the saddle is never handed out twice.
        if (!method_6725()) {
            return class_1799.field_8037;
        }
        this.field_6011.method_12778(SADDLED, false);
        return new class_1799(class_1802.field_8175);
    }

    public boolean method_6773(class_1799 stack) {
        return stack.method_7909() instanceof NautilusArmorItem;
    }

    @Override
    public boolean method_56991(class_1304 slot) {
        // Slot class_1304.field_48824 is only allowed for a living, adult, tamed mob. Every other
        // slot falls back to the superclass rule.
        return slot == class_1304.field_48824 ? this.method_5805() && !this.method_6109() && method_6181() : super.method_56991(slot);
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10556("saddled", method_6725());
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        this.field_6011.method_12778(SADDLED, tag.method_10577("saddled"));
    }

    @Override
    protected void method_16078() {
        super.method_16078();
        // Adds class_1802.field_8175 through method_5706 only while SADDLED is set, after the
        // superclass step has run.
        if (method_6725()) {
            method_5706(class_1802.field_8175);
        }

    }

    protected boolean method_5818(class_1297 vehicle) {
        return !this.method_5782();
    }

    /// /////////////////////////////////////
    /// Riding
    /// /////////////////////////////////////

    @Nullable
    @Override
    public class_1309 method_5642() {
        // Only a class_1657 passenger controls the mob, and only while it is saddled. Otherwise
        // the superclass decides.
        return this.method_6725() && this.method_31483() instanceof class_1657 player ? player : super.method_5642();
    }

    protected class_243 method_49482(class_1657 controller, class_243 travelVector) {
        float sideways = controller.field_6212;
        float forwards = 0.0F;
        float upwards = 0.0F;
        // With no forward input, forwards and upwards stay 0 and only sideways movement passes
        // through. The pitch is turned from degrees to radians with the constant pi/180.
        if (controller.field_6250 != 0.0F) {
            float cosPitch = class_3532.method_15362(controller.method_36455() * 0.017453292F);
            float sinPitch = -class_3532.method_15374(controller.method_36455() * 0.017453292F);
            // Backward input reverses both parts and halves them. At pitch 30 the forward result
            // is (sideways, -0.5, 0.866) and the backward result is (sideways, 0.25, -0.433).
            if (controller.field_6250 < 0.0F) {
                cosPitch *= -0.5F;
                sinPitch *= -0.5F;
            }
            upwards = sinPitch;
            forwards = cosPitch;
        }
        return new class_243(sideways, upwards, forwards);
    }

    @Override
    protected void method_49481(class_1657 controller, class_243 riddenInput) {
        super.method_49481(controller, riddenInput);
        class_241 rotation = new class_241(controller.method_36455() * 0.5F, controller.method_36454());
        float lerpAmount = this.method_36454();
        // The body yaw moves halfway toward the rider's yaw each call: own yaw 10 and rider yaw 50
        // give 30. The pitch becomes half the rider's pitch.
        lerpAmount += class_3532.method_15393(rotation.field_1342 - lerpAmount) * 0.5F;
        this.method_5710(lerpAmount, rotation.field_1343);
        this.field_6241 = lerpAmount;
        this.field_6283 = lerpAmount;
        this.field_5982 = lerpAmount;
        // The pending scale is cleared even when it is zero, so a charge stored while method_5787
        // is false is kept until that becomes true.
        if (this.method_5787()) {
            if (this.playerJumpPendingScale > 0.0F) {
                this.executeRidersJump(this.playerJumpPendingScale, controller);
            }
            this.playerJumpPendingScale = 0.0F;
        }
    }

    protected float method_49485(class_1657 player) {
        // With the default attribute of 1.0, speed is 0.0325 when method_5799 is true and 0.02
        // otherwise.
        return (float) this.method_45325(class_5134.field_23719) * (this.method_5799() ? 0.0325F : 0.02F);
    }

    @Override
    public void method_6091(class_243 travelVector) {
        // While method_5799 and method_5787 both hold, the mob moves with its own travel step and
        // velocity is scaled by 0.9 each tick. Otherwise the superclass movement applies.
        if (this.method_5799() && this.method_5787()) {
            this.method_5724(this.method_6029(), travelVector);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.9));
            this.method_29242(false);
        } else {
            super.method_6091(travelVector);
        }
    }

    protected void doPlayerRide(class_1657 player) {
        // Mounting happens only where field_9236 is false. On the other side the interaction
        // result alone is returned.
        if (!this.method_37908().field_9236) {
            player.method_5804(this);
        }
    }

    protected void executeRidersJump(float scale, class_1657 player) {
        class_243 lookVector = player.method_5720();
        // The impulse runs along the rider's look vector. With scale 1.0 and attribute 1.0 it is
        // 1.2 times method_23326 when method_5799 is true, and 0.5 times it otherwise.
        this.method_45319(lookVector.method_1021((this.method_5799() ? 1.2f : 0.5f) * scale * this.method_45325(class_5134.field_23719) * this.method_23326()));
        this.dashCooldown = DASH_COOLDOWN_TICKS;
        this.setDashing(true);
        this.field_6007 = true;
    }


    /// /////////////////////////////////////
    /// Dashing
    /// /////////////////////////////////////

    public boolean method_6153() {
        return this.method_6725();
    }

    public void method_6154(int jumpStrength) {
        // Input is ignored while unsaddled or while dashCooldown is still running. The pending
        // scale then keeps its old value.
        if (this.method_6725() && dashCooldown <= 0) {
            // Strength 90 or more gives 1.0. Lower values map linearly from 0.4 at 0 up toward
            // 0.8: strength 45 gives 0.6 and 89 gives about 0.796.
            if (jumpStrength >= 90) {
                this.playerJumpPendingScale = 1.0F;
            } else {
                this.playerJumpPendingScale = 0.4F + 0.4F * (float) jumpStrength / 90.0F;
            }
        }
    }

    public void method_6155(int jumpPower) {
        class_3414 sound = this.getDashSound();
        if (sound != null) {
            this.method_43077(sound);
        }
        this.method_32876(class_5712.field_45148);
        this.setDashing(true);
    }

    public void method_6156() {

    }

    public int method_45327() {
        return dashCooldown;
    }

    public boolean isDashing() {
        return this.field_6011.method_12789(DASH);
    }

    public void setDashing(boolean flag) {
        this.field_6011.method_12778(DASH, flag);
    }

    @Override
    public void method_5674(class_2940<?> accessor) {
        if (!this.field_5953 && DASH.equals(accessor)) {
            // When the DASH entry changes and field_5953 is false, a cooldown at zero restarts at
            // 40. A cooldown that is already running is left as it is.
            this.dashCooldown = this.dashCooldown == 0 ? DASH_COOLDOWN_TICKS : this.dashCooldown;
        }
        super.method_5674(accessor);
    }

    private int restrictionRadius() {
        // The leash radius is 16 for babies or saddled mobs and 32 otherwise.
        return this.method_6109() || this.method_6725() ? 16 : 32;
    }


    @Override
    protected void method_5958() {
        // Keep a tamed, unridden nautilus close to where it currently is.
        if (!this.method_60953() && !method_5782() && this.method_6181()) {
            int radius = restrictionRadius();
            // The home point is reset to the current block when there is no restriction yet, when
            // the stored centre fails method_19771 against the current position at radius + 8, or
            // when the stored radius differs from the wanted one. This lets the centre follow a
            // mob that has drifted, for example after a rider dismounts.
            if (!this.method_18410() ||
                    !this.method_18412().method_19771(this.method_24515(), radius + 8) ||
                    radius != (int) this.method_18413()) {
                this.method_18408(this.method_24515(), radius);
            }
        }

        if (this.attackTargetCooldown > 0) {
            this.attackTargetCooldown--;
        }
        super.method_5958();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236 && this.method_31483() instanceof class_1657 player) {
            boolean has = player.method_6059(VBEEffects.BREATH_OF_THE_NAUTILUS);
            // The effect lasts 60 ticks but is renewed every 40 game ticks, so a rider keeps it
            // with 20 ticks to spare. A missing effect is applied at once.
            if (!has || this.method_37908().method_8510() % 40 == 0) {
                player.method_6092(new class_1293(VBEEffects.BREATH_OF_THE_NAUTILUS, 60, 0, true, true, true));
            }
        }

        // DASH is cleared once the cooldown falls below 35, so it stays true only for the first
        // few ticks of the 40-tick cooldown.
        if (isDashing() && this.dashCooldown < 35) {
            this.setDashing(false);
        }
        if (this.dashCooldown > 0) {
            this.dashCooldown--;
            // The ready sound plays only on the tick the count reaches exactly zero, not on ticks
            // when it is already zero.
            if (dashCooldown == 0) {
                var sound = getDashReadySound();
                if (sound != null) this.method_43077(sound);
            }
        }

        if (this.method_5799() && this.method_37908().field_9236) {
            this.spawnBubbles();
        }
    }

    private void spawnBubbles() {
        double speed = this.method_18798().method_1033();
        // The chance grows with speed and is clamped between 0.15 and 1: speed 0.3 gives 0.6, and
        // speed 0.5 or more always emits.
        double probability = class_3532.method_15350(speed * 2, 0.15F, 1);
        if (this.field_5974.method_43057() < probability) {
            // The pitch is clamped to between -10 and 10 before the offset is computed. The
            // particle is then placed opposite that offset, 1.1 times as far horizontally and 0.25
            // higher, with a spread that grows with speed.
            class_243 mouth = this.method_5631(class_3532.method_15363(this.method_36455(), -10, 10), this.method_36454());
            double spread = this.field_5974.method_43058() * 0.8 * (1 + speed);
            this.method_37908().method_8406(
                    class_2398.field_11247,
                    this.method_23317() - mouth.field_1352 * 1.1,
                    this.method_23318() - mouth.field_1351 + 0.25,
                    this.method_23321() - mouth.field_1350 * 1.1,
                    (this.field_5974.method_43057() - 0.5) * spread,
                    (this.field_5974.method_43057() - 0.5) * spread,
                    (this.field_5974.method_43057() - 0.5) * spread
            );
        }
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        this.method_5971();
        class_1799 mainHandItem = player.method_5998(hand);
        // Babies skip every custom branch, including taming, healing, armour and riding.
        if (this.method_6109()) {
            return super.method_5992(player, hand);
        }

        if (!mainHandItem.method_7960()) {
            // Taming
            if (!this.method_6181() && this.method_6481(mainHandItem)) {
                if(!this.method_37908().field_9236) {
                    this.method_6475(player, hand, mainHandItem);
                    this.tryToTame(player);
                }
                // Both sides return the same success-style result, but the item is used and the
                // taming roll made only where field_9236 is false.
                return class_1269.method_29236(this.method_37908().field_9236);
            }

            // Heal with food
            else if (this.method_6481(mainHandItem) && this.method_6032() < this.method_6063()) {
                if (!this.method_37908().field_9236) {
                    this.method_6475(player, hand, mainHandItem);
                    this.method_6025(2);
                    playEatingSound();
                }
                return class_1269.method_29236(this.method_37908().field_9236);
            }

            // Give armour to naut
            else if (this.method_6181() && this.method_6773(mainHandItem) &&
                    this.method_56676().method_7960() &&
                    this.method_56991(class_1304.field_48824)) {
                if(!this.method_37908().field_9236) {
                    // Equips a one-item copy, then removes one item from the held stack through
                    // method_57008.
                    this.method_56678(mainHandItem.method_46651(1));
                    mainHandItem.method_57008(1, player);
                    this.method_5783(VBESounds.ARMOR_EQUIP_NAUTILUS, 1.0F, 1.0F);
                }
                return class_1269.method_29236(this.method_37908().field_9236);
            }

            // Any item the branches above did not claim gets its own interaction on this mob. Its
            // result is returned only if method_23665 holds.
            class_1269 result = mainHandItem.method_7920(player, this, hand);
            if (result.method_23665()) {
                return result;
            }
        }

        // Ride the naut
        if (this.method_6181() && !player.method_21823() && !this.method_6481(mainHandItem)) {
            this.doPlayerRide(player);
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        return super.method_5992(player, hand);
    }

    private void tryToTame(class_1657 player) {
        // Each attempt succeeds with a chance of 1 in 3. The eating sound plays whether or not it
        // succeeds.
        if (this.field_5974.method_43048(3) == 0) {
            this.method_6170(player);
            this.field_6189.method_6340();
            this.method_5980(null);
            // 7: taming succeeded
            this.method_37908().method_8421(this, (byte) 7);
        } else {
            // 6: taming failed
            this.method_37908().method_8421(this, (byte) 6);
        }
        this.playEatingSound();
    }

    protected abstract void playEatingSound();



    public boolean method_5974(double distanceToClosestPlayer) {
        return !this.method_6181();
    }

    @Override
    public boolean method_6049(class_1293 mobEffectInstance) {
        if (mobEffectInstance.method_5579() == class_1294.field_5899) {
            return false;
        }
        return super.method_6049(mobEffectInstance);
    }

    @Override
    public boolean method_5643(class_1282 damageSource, float amount) {
        boolean flag = super.method_5643(damageSource, amount);
        // Retaliation needs the hit to have landed, a class_1309 attacker and an untamed mob. Its
        // own passenger is never chosen as a target.
        if (flag &&
                damageSource.method_5529() instanceof class_1309 livingEntity &&
                (!this.method_6181() && livingEntity != this.method_31483())) {
            this.method_5980(livingEntity);
        }
        return flag;
    }

    public int getAttackTargetCooldown() {
        return attackTargetCooldown;
    }

    public void setAttackTargetCooldown(int attackTargetCooldown) {
        this.attackTargetCooldown = attackTargetCooldown;
    }

    @Nullable
    protected class_3414 getDashSound() {
        return null;
    }

    @Nullable
    protected class_3414 getDashReadySound() {
        return null;
    }

    protected void method_5712(class_2338 blockPos, class_2680 blockState) {

    }

    @Override
    public boolean method_17326() {
        // A tamed mob always returns true here, whatever the superclass says.
        return super.method_17326() || method_6181();
    }

    public class_1924 method_48926() {
        return super.method_37908();
    }
}
