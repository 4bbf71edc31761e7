/*
 * Chest block entity registered under the copper chest type; it differs from its parent only in
 * its default container title.
 */
package com.telmelin.block.entity;

import com.telmelin.registry.VBEBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2680;

public class CopperChestBlockEntity extends class_2595 {
   public CopperChestBlockEntity(class_2338 pos, class_2680 state) {
      super(VBEBlockEntities.COPPER_CHEST, pos, state);
   }

   @Override
   protected class_2561 method_17823() {
      // The translation key is fixed, so every weathering stage and waxed variant shows the same
      // title.
      return class_2561.method_43471("container.minecraft.copper_chest");
   }
}
