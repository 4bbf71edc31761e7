/*
 * Lets a player strip gear from a mob with a field_8868 item while shearsRemoveEquipment is on.
 * interact first tries the body stack from method_56676 and then a saddle. Horses lose inventory
 * slot 0 through AbstractHorseAccessor. class_1452 and class_4985 instead have their steering flag
 * cleared, and a new field_8175 stack is dropped for them. Each removal goes through sheared(),
 * and a successful one replaces the normal interaction result.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBESounds;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1452;
import net.minecraft.class_1493;
import net.minecraft.class_1496;
import net.minecraft.class_1501;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3489;
import net.minecraft.class_4059;
import net.minecraft.class_4985;
import net.minecraft.class_5146;
import net.minecraft.class_5712;
import net.minecraft.class_9701;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public abstract class MobShearEquipmentMixin extends class_1309 {

    protected MobShearEquipmentMixin(class_1299<? extends class_1309> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Inject(method = "interact", at = @At("HEAD"), cancellable = true)
    private void telmelin$shearEquipment(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1799 stack = player.method_5998(hand);
        var self = (class_1308) (Object) this;
        // Falls back to normal interaction on any failed condition, including a class_1493 whose
        // method_6171 check fails for this player.
        if (!stack.method_31574(class_1802.field_8868) || !VBEConfig.get().shearsRemoveEquipment || !this.method_5805() || self.method_60953() || this.method_5782() || player.method_21823() || self instanceof class_1493 wolf && !wolf.method_6171(player)) {
            return;
        }
        class_1799 bodyStack = self.method_56676();
        // Body gear with effect field_51656 is only removed when method_7337() is true for the
        // player.
        if (!bodyStack.method_7960() && telmelin$shearable(self, bodyStack) && (!class_1890.method_60142(bodyStack, class_9701.field_51656) || player.method_7337())) {
            // The slot is emptied first. bodyStack still refers to the removed stack, which
            // sheared() then drops.
            self.method_56678(class_1799.field_8037);
            // The sound depends on the mob type: class_1501 gets the llama carpet sound,
            // class_1493 the wolf sound, and any other mob the horse armor sound.
            this.telmelin$sheared(player, hand, stack, bodyStack, self instanceof class_1501 ? VBESounds.LLAMA_CARPET_UNEQUIP : self instanceof class_1493 ? VBESounds.ARMOR_UNEQUIP_WOLF : VBESounds.HORSE_ARMOR_UNEQUIP);
            cir.setReturnValue(class_1269.method_29236(this.method_37908().field_9236));
        }
        else if (self instanceof class_5146 saddleable && saddleable.method_6725()) {
            if (self instanceof class_1496 horse) {
                var saddle = ((AbstractHorseAccessor) horse).telmelin$getInventory().method_5441(0);
                ((AbstractHorseAccessor) horse).telmelin$getInventory().method_5431();
                this.telmelin$sheared(player, hand, stack, saddle, VBESounds.SADDLE_UNEQUIP);
            }
            else if (self instanceof class_1452 || self instanceof class_4985) {
                var steering = self instanceof class_1452 pig
                    ? ((ItemSteeringAccessor) pig).telmelin$getSteering()
                    : ((StriderSteeringAccessor) self).telmelin$getSteering();
                steering.method_26310(false);
                // No stored item is taken from these mobs, so a new field_8175 stack stands in for
                // the drop.
                this.telmelin$sheared(player, hand, stack, new class_1799(class_1802.field_8175), VBESounds.SADDLE_UNEQUIP);
            }
            else {
                // Other saddled mobs keep normal interaction, and the tool is not damaged.
                return;
            }
            cir.setReturnValue(class_1269.method_29236(this.method_37908().field_9236));
        }
    }

    @Unique
    private static boolean telmelin$shearable(class_1308 mob, class_1799 stack) {
        // Any class_4059 item qualifies. class_1501 mobs also accept stacks in tag field_15542.
        return stack.method_7909() instanceof class_4059 || mob instanceof class_1501 && stack.method_31573(class_3489.field_15542);
    }

    @Unique
    private void telmelin$sheared(class_1657 player, class_1268 hand, class_1799 tool, class_1799 equipment, class_3414 sound) {
        // Applies 1 damage to the tool, charged to the equipment slot for the hand.
        tool.method_7970(1, player, this.method_56079(hand));
        this.method_32875(class_5712.field_28730, player);
        this.method_43077(sound);
        // The sound and tool damage always happen. The drop only happens on a class_3218 level and
        // skips empty stacks, spawning at 0.75 of method_17682().
        if (this.method_37908() instanceof class_3218 && !equipment.method_7960()) {
            this.method_5699(equipment, this.method_17682() * 0.75f);
        }
    }
}
