/*
 * Defines copper bars that hold one fixed weathering stage and age through class_5955. Each tick
 * attempts a step, and ticking ends at the stage that has no successor.
 */
package com.telmelin.block.copper;

import net.minecraft.class_2338;
import net.minecraft.class_2389;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_5955;

public class WeatheringCopperBarsBlock extends class_2389 implements class_5955 {
   private final class_5955.class_5811 weatherState;

   public WeatheringCopperBarsBlock(class_5955.class_5811 weatherState, class_4970.class_2251 properties) {
      super(properties);
      this.weatherState = weatherState;
   }

   @Override
   protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
      // Each tick hands off to method_54764, which performs the aging attempt.
      this.method_54764(state, level, pos, random);
   }

   @Override
   protected boolean method_9542(class_2680 state) {
      // Ticking stays enabled only while method_34737 reports a next block for this one.
      return class_5955.method_34737(state.method_26204()).isPresent();
   }

   public class_5955.class_5811 getAge() {
      // Returns the stage given to the constructor; this block never changes it.
      return this.weatherState;
   }

   @Override
   public Enum method_33622() {
      return this.getAge();
   }
}
