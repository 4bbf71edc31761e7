/*
 * Reshapes class_1507 through injections and overrides. The attribute, goal, armor, sound and
 * method_48926 changes apply unconditionally. The interaction, food, field_48824 slot,
 * method_5974, sunlight and spawn-rider changes read VBEConfig.get().mayhemMobs() at each call, so
 * they follow the current setting.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBEItems;
import com.telmelin.registry.VBESounds;
import com.telmelin.registry.VBETags;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1391;
import net.minecraft.class_1496;
import net.minecraft.class_1507;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3414;
import net.minecraft.class_3730;
import net.minecraft.class_4059;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Changes zombie horse attributes, goals, interaction, food, armor, sounds and
 * spawning; most of it only applies while mayhem mobs are enabled.
 */
@Mixin(class_1507.class)
public abstract class ZombieHorseMixin extends class_1496 {
    protected ZombieHorseMixin(class_1299<? extends class_1496> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "createAttributes", at = @At("RETURN"))
    private static void telmelin$health(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // Sets the base value 25.0 for class_5134.field_23716 on the builder that createAttributes
        // returns, regardless of the setting.
        cir.getReturnValue().method_26868(class_5134.field_23716, 25.0);
    }

    @Inject(method = "randomizeAttributes", at = @At("TAIL"))
    private void telmelin$speed(class_5819 pRandom, CallbackInfo ci) {
        // 9 plus three draws in [0,1) ranges over [9,12), so after dividing by 42.16 the value
        // lies in about [0.2135, 0.2846). Values cluster near the middle of that range.
        this.method_5996(class_5134.field_23719).method_6192((9.0 + pRandom.method_43058() + pRandom.method_43058() + pRandom.method_43058()) / 42.16f);
        // 0.5 plus three draws scaled by 0.0667 gives a value in [0.5, 0.7001), centred near 0.6.
        this.method_5996(class_5134.field_23728).method_6192(0.5 + pRandom.method_43058() * 0.0667 + pRandom.method_43058() * 0.0667 + pRandom.method_43058() * 0.0667);
    }

    @Inject(method = "addBehaviourGoals", at = @At("TAIL"))
    private void telmelin$goals(CallbackInfo ci) {
        // field_6201 prefers lower priority numbers, so class_1347 at 0 ranks above the class_1391
        // added at 3. That goal uses speed 1.25 and items in ZOMBIE_HORSE_FOOD.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(3, new class_1391(this, 1.25,
                stack -> stack.method_31573(VBETags.Items.ZOMBIE_HORSE_FOOD), false));
    }

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void telmelin$interact(class_1657 pPlayer, class_1268 pHand, CallbackInfoReturnable<class_1269> cir) {
        // With the setting off the callback is not cancelled, so the original mobInteract runs
        // unchanged.
        if (!VBEConfig.get().mayhemMobs()) {
            return;
        }
        this.method_5971();
        // When openInventory holds or method_5782 is true, the held stack is ignored and the click
        // goes straight to the superclass method_5992.
        boolean openInventory = !this.method_6109() && this.method_6727() && pPlayer.method_21823();
        if (!this.method_5782() && !openInventory) {
            class_1799 stack = pPlayer.method_5998(pHand);
            if (!stack.method_7960()) {
                // Food as judged by method_6481 goes to method_30009 before the method_6727
                // branch, so it is handled whatever that flag is.
                if (this.method_6481(stack)) {
                    cir.setReturnValue(this.method_30009(pPlayer, stack));
                    return;
                }
                // A non-food, non-empty stack on a horse whose method_6727 is false calls
                // method_6757. It then returns method_29236 for the level's field_9236 flag,
                // consuming the click.
                if (!this.method_6727()) {
                    this.method_6757();
                    cir.setReturnValue(class_1269.method_29236(this.method_37908().field_9236));
                    return;
                }
            }
        }
        // Calls the class_1496 method_5992 directly, so the class_1507 body of mobInteract never
        // runs while the setting is on.
        cir.setReturnValue(super.method_5992(pPlayer, pHand));
    }

    @Override
    public boolean method_6481(class_1799 pStack) {
        // With the setting on, food is only what the ZOMBIE_HORSE_FOOD tag holds, and the
        // interaction branch above relies on this.
        return VBEConfig.get().mayhemMobs()
                ? pStack.method_31573(VBETags.Items.ZOMBIE_HORSE_FOOD)
                : super.method_6481(pStack);
    }

    @Override
    public boolean method_56991(class_1304 pSlot) {
        // Only the field_48824 slot depends on the setting; every other slot keeps the inherited
        // answer.
        return pSlot == class_1304.field_48824 ? VBEConfig.get().mayhemMobs() : super.method_56991(pSlot);
    }

    public boolean method_6773(class_1799 pStack) {
        // Accepts only class_4059 items whose method_55756 is class_4059.class_9076.field_47825,
        // whatever the setting.
        return pStack.method_7909() instanceof class_4059 armor
                && armor.method_55756() == class_4059.class_9076.field_47825;
    }

    public boolean method_5974(double pDistanceToClosestPlayer) {
        // False whenever the setting is off or method_6727 is true. The distance argument is not
        // used.
        return VBEConfig.get().mayhemMobs() && !this.method_6727();
    }

    @Nullable
    protected class_3414 method_6747() {
        // These VBESounds entries are returned unconditionally, even with the setting off.
        return VBESounds.ZOMBIE_HORSE_ANGRY;
    }

    @Nullable
    protected class_3414 method_28368() {
        return VBESounds.ZOMBIE_HORSE_EAT;
    }

    @Override
    public void method_6007() {
        // Every condition must hold, including server side, method_8530, no method_6773 item in
        // method_56676, and method_8311 at eye height. The roll passes when a float in [0,30)
        // falls below twice the excess of method_5718 over 0.4. At 0.9 the bound is 1.0, roughly a
        // 1 in 30 chance per call.
        if (VBEConfig.get().mayhemMobs()
                && this.method_5805()
                && !this.method_37908().field_9236
                && this.method_37908().method_8530()
                && !this.method_6773(this.method_56676())
                && !this.method_5637()
                && !this.field_27857
                && !this.field_28628
                && this.method_5718() > 0.5f
                && this.field_5974.method_43057() * 30.0f < (this.method_5718() - 0.4f) * 2.0f
                && this.method_37908().method_8311(class_2338.method_49637(this.method_23317(), this.method_23320(), this.method_23321()))) {
            // Passes 8.0 to method_5639, then the superclass method_6007 runs in every case.
            this.method_5639(8.0f);
        }
        super.method_6007();
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 pLevel, class_1266 pDifficulty, class_3730 pReason, @Nullable class_1315 pSpawnData) {
        // Only class_3730.field_16459 spawns with the setting on get a rider. Every spawn, rider
        // or not, then continues to the inherited method.
        if (pReason == class_3730.field_16459 && VBEConfig.get().mayhemMobs()) {
            class_1642 zombie = class_1299.field_6051.method_5883(this.method_37908());
            // method_5883 may return null, and then the horse spawns without a rider.
            if (zombie != null) {
                zombie.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), 0.0f);
                // The rider is set up with reason class_3730.field_16460 rather than the horse's
                // reason, then given an IRON_SPEAR in slot field_6173 and mounted with
                // method_5873.
                zombie.method_5943(pLevel, pDifficulty, class_3730.field_16460, null);
                zombie.method_5673(class_1304.field_6173, new class_1799(VBEItems.IRON_SPEAR));
                zombie.method_5873(this, false);
            }
        }
        return super.method_5943(pLevel, pDifficulty, pReason, pSpawnData);
    }

    public class_1924 method_48926() {
        return this.method_37908();
    }
}
