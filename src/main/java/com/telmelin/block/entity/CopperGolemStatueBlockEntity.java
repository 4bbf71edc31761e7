/*
 * Stores a copper golem statue's data: createStatue copies a golem's name into the block entity,
 * and removeStatue builds a new golem that carries that name, centred on the block and facing the
 * statue's FACING. The entity's serialized data is also sent to clients in its update packet and
 * in the initial chunk data.
 */
package com.telmelin.block.entity;

import com.telmelin.block.copper.CopperGolemStatueBlock;
import com.telmelin.entity.golem.CopperGolem;
import com.telmelin.registry.VBEBlockEntities;
import com.telmelin.registry.VBEEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class CopperGolemStatueBlockEntity extends class_2586 {
   public CopperGolemStatueBlockEntity(class_2338 pos, class_2680 state) {
      super(VBEBlockEntities.COPPER_GOLEM_STATUE, pos, state);
   }

   public void createStatue(CopperGolem copperGolem) {
      copperGolem.copyNameTo(this);
      // Marks the entity as changed so the copied name gets saved.
      this.method_5431();
   }

   @Nullable
   public CopperGolem removeStatue(class_2680 state) {
      // Creation can fail; the caller then gets null and nothing else happens.
      CopperGolem copperGolem = VBEEntities.COPPER_GOLEM.method_5883(this.field_11863);
      if (copperGolem == null) {
         return null;
      } else {
         // Restores the custom name stored in this entity's field_49631 component, which
         // createStatue filled in.
         copperGolem.method_5665(this.method_58693().method_57829(class_9334.field_49631));
         class_2338 pos = this.method_11016();
         // x and z are offset by 0.5 to centre the golem on the block, y is the block's base, yaw
         // comes from FACING and pitch is zero.
         copperGolem.method_5808(
            pos.method_10263() + 0.5,
            pos.method_10264(),
            pos.method_10260() + 0.5,
            ((class_2350)state.method_11654(CopperGolemStatueBlock.FACING)).method_10144(),
            0.0F
         );
         // Head and body yaw are copied from the entity yaw, so all three face the statue's
         // direction.
         copperGolem.field_6241 = copperGolem.method_36454();
         copperGolem.field_6283 = copperGolem.method_36454();
         copperGolem.playSpawnSound();
         // Nothing in this method adds the golem to the world; the caller gets it back unplaced.
         return copperGolem;
      }
   }

   @Override
   public class_2596<class_2602> method_38235() {
      return class_2622.method_38585(this);
   }

   @Override
   public class_2487 method_16887(class_7225.class_7874 registries) {
      // The initial chunk data reuses method_58692's output, the same serialization that is sent
      // with the update packet.
      return this.method_58692(registries);
   }
}
