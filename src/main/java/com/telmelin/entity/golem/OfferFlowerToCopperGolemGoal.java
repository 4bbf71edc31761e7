/*
 * A class_1439 golem occasionally picks the nearest CopperGolem inside its own box grown by 6, 2
 * and 6 blocks, then looks at it for a countdown. It gives that CopperGolem a field_8880 stack on
 * its antenna, but only if the countdown reached exactly 0 and the target still qualifies.
 * method_6264 stores the target, method_6269 sets the countdown, method_6268 decrements it and
 * method_6270 decides on the gift.
 */
package com.telmelin.entity.golem;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_4051;

import org.jetbrains.annotations.Nullable;

public class OfferFlowerToCopperGolemGoal extends class_1352 {

   /**
    * Filter used to find a CopperGolem within 6 blocks; the box from getGolemBoundingBox further
    * limits the search.
    */
   private static final class_4051 OFFER_TARGET_CONTEXT = class_4051.method_36626().method_18418(6.0D);
   private final class_1439 golem;
   @Nullable
   private CopperGolem copperGolem;
   private int tick;

   public OfferFlowerToCopperGolemGoal(class_1439 golem) {
      this.golem = golem;
      method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
   }

   public boolean method_6264() {
      if (!this.golem.method_37908().method_8530()) {
         return false;
      } else if (this.golem.method_59922().method_43048(8000) != 0) {
         return false;
      } else {
         this.copperGolem = (CopperGolem) this.golem.method_37908().method_21726(CopperGolem.class, OFFER_TARGET_CONTEXT, this.golem, this.golem.method_23317(), this.golem.method_23318(), this.golem.method_23321(), this.getGolemBoundingBox());
         return this.copperGolem != null;
      }
   }

   public boolean method_6266() {
      return this.tick > 0;
   }

   public void method_6269() {
      this.tick = method_38847(400);
      this.golem.method_6497(true);
   }

   public void method_6270() {
      this.golem.method_6497(false);
      // tick is 0 only after the full countdown, so an early stop gives nothing; the target must
      // also be alive, have an antenna item for which method_7960 holds, and still intersect the
      // box.
      if (this.tick == 0 && this.copperGolem != null && this.copperGolem.method_5805() &&
            this.copperGolem.getAntennaItem().method_7960() && this.getGolemBoundingBox().method_994(this.copperGolem.method_5829())) {

         this.copperGolem.setAntennaItem(class_1802.field_8880.method_7854());
      }
      // Cleared so a later start picks its target afresh.
      this.copperGolem = null;
   }

   public void method_6268() {
      if (this.copperGolem != null) {
         this.golem.method_5988().method_6226(this.copperGolem, 30.0F, 30.0F);
      }
      --this.tick;
   }

   private class_238 getGolemBoundingBox() {
      return this.golem.method_5829().method_1009(6.0D, 2.0D, 6.0D);
   }
}
