/*
 * Replaces the mob's rule for whether a candidate item should replace its current one, while
 * mobEquipmentRules is on. canReplaceCurrentItem is answered at HEAD. An empty slot always takes
 * the candidate, and armor slots go through compareArmor. Among the other slots, only field_6173
 * goes through compareWeapons, and every other slot refuses. Both comparisons rate stacks through
 * attribute(), which combines this mob's own base value with the stack's slot modifiers. Both fall
 * back to replaceEqual on an exact tie, and weapon comparison first checks a per-mob tag from
 * preferredWeapons().
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.entity.Frostbite;
import com.telmelin.registry.VBETags;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1547;
import net.minecraft.class_1551;
import net.minecraft.class_1604;
import net.minecraft.class_1639;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_4836;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_9285;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9701;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public abstract class MobEquipmentMixin extends class_1309 {

    protected MobEquipmentMixin(class_1299<? extends class_1309> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "canReplaceCurrentItem", at = @At("HEAD"), cancellable = true)
    private void telmelin$newRules(class_1799 candidate, class_1799 existing, CallbackInfoReturnable<Boolean> cir) {
        // With the option off, no result is set and the game's own rule runs.
        if (!VBEConfig.get().mobEquipmentRules) return;
        // rules per slot
        var slot = ((class_1308) (Object) this).method_32326(candidate);
        // empty -> non-empty
        if (existing.method_7960()) {
            // Any candidate wins over an empty existing item, whatever its slot.
            cir.setReturnValue(true);
        }
        else if (slot.method_46643()) {
            // Slots for which method_46643() is true are compared by armor values.
            cir.setReturnValue(telmelin$compareArmor(candidate, existing, slot));
        }
        else {
            // A non-armor slot other than field_6173 returns false, so the mob keeps its existing
            // item.
            cir.setReturnValue(slot == class_1304.field_6173 && telmelin$compareWeapons(candidate, existing, slot));
        }
    }

    /**
     * The checks run in a fixed order. An existing item with the enchantment effect
     * class_9701.field_51656 is never replaced. After that, a higher field_23724 value wins, then
     * a higher field_23725 value, then replaceEqual decides. Example: with 5.0 vs 5.0 on the first
     * and 2.0 vs 0.0 on the second, the result is true.
     */
    @Unique
    private boolean telmelin$compareArmor(class_1799 candidate, class_1799 existing, class_1304 slot) {
        // curse of binding
        if (class_1890.method_60142(existing, class_9701.field_51656)) {
            return false;
        }
        // defense attribute
        double newValue = this.telmelin$attribute(candidate, class_5134.field_23724, slot);
        double oldValue = this.telmelin$attribute(existing, class_5134.field_23724, slot);
        // This is an exact double comparison, so only an exact tie moves on to the next attribute.
        if (newValue != oldValue) {
            return newValue > oldValue;
        }
        // armor toughness attribute
        newValue = this.telmelin$attribute(candidate, class_5134.field_23725, slot);
        oldValue = this.telmelin$attribute(existing, class_5134.field_23725, slot);
        if (newValue != oldValue) {
            return newValue > oldValue;
        }
        // general tie-breaker
        return telmelin$replaceEqual(candidate, existing);
    }

    /**
     * Tag membership decides first. A tagged existing item is kept over an untagged candidate, and
     * a tagged candidate replaces an untagged existing item. When both or neither are tagged, or
     * the mob has no tag, the higher field_23721 value wins, then replaceEqual decides.
     */
    @Unique
    private boolean telmelin$compareWeapons(class_1799 candidate, class_1799 existing, class_1304 slot) {
        // preferred weapons
        var preferredWeapons = telmelin$preferredWeapons();
        if (preferredWeapons != null) {
            if (existing.method_31573(preferredWeapons) && !candidate.method_31573(preferredWeapons)) {
                return false;
            }
            if (!existing.method_31573(preferredWeapons) && candidate.method_31573(preferredWeapons)) {
                return true;
            }
        }
        // damage attribute
        double newDamage = telmelin$attribute(candidate, class_5134.field_23721, slot);
        double oldDamage = telmelin$attribute(existing, class_5134.field_23721, slot);
        if (newDamage != oldDamage) {
            return newDamage > oldDamage;
        }
        // general tie-breaker
        return telmelin$replaceEqual(candidate, existing);
    }

    /**
     * Picks the tag from the runtime type of this mob, checked in order. class_1639 is excluded
     * from the class_1547 case, so it gets null.
     */
    @Unique
    @Nullable
    private class_6862<class_1792> telmelin$preferredWeapons() {
        Object mob = this;
        if (mob instanceof class_1551) {
            return VBETags.Items.DROWNED_PREFERRED_WEAPONS; // Drowned
        }
        if (mob instanceof class_1604) {
            return VBETags.Items.PILLAGER_PREFERRED_WEAPONS; // Pillager
        }
        if (mob instanceof class_4836) {
            return VBETags.Items.PIGLIN_PREFERRED_WEAPONS; // Piglin
        }
        if (mob instanceof class_1547 && !(mob instanceof class_1639)) {
            return VBETags.Items.SKELETON_PREFERRED_WEAPONS; // any skeleton except Wither Skeleton
        }
        if (mob instanceof Frostbite) {
            return VBETags.Items.FROSTBITE_PREFERRED_WEAPONS; // Frostbite
        }
        // Null means no preference, so compareWeapons goes straight to damage.
        return null;
    }

    /**
     * Rates an attribute as if the stack sat in the slot, counting only this stack's modifiers,
     * not the mob's other equipment. The base comes from method_45326, or is 0.0 if the mob lacks
     * the attribute. Example: base 2, a +3 field_6328 modifier, a +0.5 field_6330 modifier and a
     * +0.1 field_6331 modifier give (2+3+2*0.5)*1.1 = 6.6.
     */
    @Unique
    private double telmelin$attribute(class_1799 stack, class_6880<class_1320> attribute, class_1304 slot) {
        double base = this.method_6127().method_45331(attribute) ? this.method_45326(attribute) : 0.0;
        // An array is used because the lambda below cannot assign captured locals. Slot 0 is base
        // plus field_6328 amounts, slot 1 sums field_6330 amounts, and slot 2 multiplies (1 +
        // amount) for each field_6331 modifier.
        var attributes = new double[] { base, 0.0, 1.0 };
        // When the stack lacks component field_49636, field_49326 is used instead.
        var modifiers = stack.method_57825(class_9334.field_49636, class_9285.field_49326);
        modifiers.method_57482(slot, (holder, modifier) -> {
            // Modifiers for other attributes are skipped, so each call rates exactly one
            // attribute.
            if (!holder.equals(attribute)) return;
            switch (modifier.comp_2450()) {
            case field_6328:
                attributes[0] += modifier.comp_2449();
                break;
            case field_6330:
                attributes[1] += modifier.comp_2449();
                break;
            case field_6331:
                attributes[2] *= 1.0 + modifier.comp_2449();
                break;
            }
        });
        return (attributes[0] + base * attributes[1]) * attributes[2];
    }

    /**
     * Breaks ties in this order: more enchantments wins, then the lower method_7919() value. After
     * that, a candidate with field_49631 wins over an existing item without it. A full tie returns
     * false, keeping the current item.
     */
    @Unique
    private static boolean telmelin$replaceEqual(class_1799 candidate, class_1799 existing) {
        // enchantment count
        var oldEnchantments = existing.method_57825(class_9334.field_49633, class_9304.field_49385).method_57539();
        var newEnchantments = candidate.method_57825(class_9334.field_49633, class_9304.field_49385).method_57539();
        if (newEnchantments.size() != oldEnchantments.size()) {
            return newEnchantments.size() > oldEnchantments.size();
        }
        // item damage
        if (candidate.method_7919() != existing.method_7919()) {
            return candidate.method_7919() < existing.method_7919();
        }
        // custom name
        return candidate.method_57826(class_9334.field_49631) && !existing.method_57826(class_9334.field_49631);
    }
}
