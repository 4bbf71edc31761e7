/*
 * Defines copper chest blocks whose weathering stage and waxed flag are fixed per instance, plus a
 * Weathering subclass that can age. The stage picks the hinge sounds, and each instance creates a
 * CopperChestBlockEntity. The neighbour-update override lets one half of a double chest switch to
 * its partner's block, so a pair built from mixed variants ends up as a single variant. When the
 * left half ages, the right half follows through that same override.
 */
package com.telmelin.block.copper;

import com.mojang.serialization.MapCodec;
import com.telmelin.block.entity.CopperChestBlockEntity;
import com.telmelin.registry.VBEBlockEntities;
import com.telmelin.registry.VBESounds;

import net.minecraft.class_1936;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_5955;

public class CopperChestBlock extends class_2281 {
   /**
    * Set once in the constructor; it chooses the hinge sounds and, in the subclass, the reported
    * age.
    */
   private final class_5955.class_5811 weatherState;
   private final boolean waxed;

   public CopperChestBlock(class_5955.class_5811 weatherState, boolean waxed, class_4970.class_2251 properties) {
      // The block entity type is passed as a supplier, so VBEBlockEntities.COPPER_CHEST is read
      // only when the parent calls it, not while this block is being constructed.
      super(properties, () -> VBEBlockEntities.COPPER_CHEST);
      this.weatherState = weatherState;
      this.waxed = waxed;
   }

   @Override
   public MapCodec<? extends class_2281> method_53969() {
      // The codec always rebuilds an unwaxed chest at the field_28704 stage, so decoding through
      // it never restores the stage or the waxed flag.
      return method_54094(p -> new CopperChestBlock(class_5955.class_5811.field_28704, false, p));
   }

   public class_5955.class_5811 getState() {
      return this.weatherState;
   }

   public boolean isWaxed() {
      return this.waxed;
   }

   public class_3414 getHingeSound(boolean open) {
      // Only field_28707 and field_28706 have their own sound pairs; every other stage falls back
      // to the plain copper open and close sounds.
      return switch (this.weatherState) {
         case field_28707 -> open ? VBESounds.COPPER_CHEST_OXIDIZED_OPEN : VBESounds.COPPER_CHEST_OXIDIZED_CLOSE;
         case field_28706 -> open ? VBESounds.COPPER_CHEST_WEATHERED_OPEN : VBESounds.COPPER_CHEST_WEATHERED_CLOSE;
         default -> open ? VBESounds.COPPER_CHEST_OPEN : VBESounds.COPPER_CHEST_CLOSE;
      };
   }

   @Override
   public class_2586 method_10123(class_2338 pos, class_2680 state) {
      return new CopperChestBlockEntity(pos, state);
   }

   @Override
   protected class_2680 method_9559(
      class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos
   ) {
      // The parent computes the joined state first, so the chest type and facing checked below
      // already reflect this update.
      class_2680 updated = super.method_9559(state, direction, neighborState, level, pos, neighborPos);

      // When joined with a copper chest of another variant, take on the neighbour's block
      if (neighborState.method_26204() instanceof CopperChestBlock neighborChest
         && neighborChest != this
         && updated.method_11654(field_10770) != class_2745.field_12569
         && this.method_9758(updated) == direction) {
         // The conditions require a copper chest neighbour of a different block and a chest type
         // other than field_12569, and method_9758 must point at that neighbour. The updated state
         // is then moved onto the neighbour's block, so both halves share one block.
         return neighborState.method_26204().method_34725(updated);
      }

      return updated;
   }

   /**
    * Always unwaxed, since it passes false to the parent, and it implements class_5955 so it can
    * age.
    */
   public static class Weathering extends CopperChestBlock implements class_5955 {
      public Weathering(class_5955.class_5811 weatherState, class_4970.class_2251 properties) {
         super(weatherState, false, properties);
      }

      @Override
      protected boolean method_9542(class_2680 state) {
         // Aging stays enabled only while method_34737 finds a next block for this one, so the
         // final stage stops ticking.
         return class_5955.method_34737(state.method_26204()).isPresent();
      }

      @Override
      protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
         // Skip the right half of a double chest and chests that are currently being viewed
         if (state.method_11654(field_10770) != class_2745.field_12571 && class_2595.method_11048(level, pos) == 0) {
            // Only a single chest or a left half advances, and only when method_11048 reports no
            // viewers. When the left half changes block, the right half takes on that block
            // through the neighbour update above.
            method_54764(state, level, pos, random);
         }
      }

      public class_5955.class_5811 getAge() {
         return this.getState();
      }

      @Override
      public Enum method_33622() {
         return this.getAge();
      }
   }
}
