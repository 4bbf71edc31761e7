/*
 * Decides whether a sampled noise value falls inside a fixed range. The codec reads a noise key
 * and two doubles. apply resolves that key once through the context and returns a check that
 * samples the noise with three values read from the same context each time it runs.
 */
package com.telmelin.worldgen.surface;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_5216;
import net.minecraft.class_5321;
import net.minecraft.class_6686;
import net.minecraft.class_7243;
import net.minecraft.class_7924;

public record NoiseThreshold3dCondition(
    class_5321<class_5216.class_5487> noise, double minThreshold, double maxThreshold)
    implements class_6686.class_6693 {
  /**
   * The fields are stored under the keys noise, min_threshold and max_threshold. None of them is
   * optional, so decoding fails if any is absent.
   */
  public static final class_7243<NoiseThreshold3dCondition> CODEC =
      class_7243.method_42116(
          RecordCodecBuilder.<NoiseThreshold3dCondition>mapCodec(
                  i ->
                      i.group(
                              class_5321.method_39154(class_7924.field_41244)
                                  .fieldOf("noise")
                                  .forGetter(NoiseThreshold3dCondition::noise),
                              Codec.DOUBLE
                                  .fieldOf("min_threshold")
                                  .forGetter(NoiseThreshold3dCondition::minThreshold),
                              Codec.DOUBLE
                                  .fieldOf("max_threshold")
                                  .forGetter(NoiseThreshold3dCondition::maxThreshold))
                          .apply(i, NoiseThreshold3dCondition::new)));

  public class_7243<? extends class_6686.class_6693> method_39064() {
    return CODEC;
  }

  @Override
  public class_6686.class_6692 apply(class_6686.class_6694 context) {
    // The noise is resolved once per apply call, outside the lambda, so repeated checks reuse the
    // same instance.
    final class_5216 normalNoise = context.field_37703.method_41558(noise);
    // The lambda reads the context's fields at each invocation, not when apply runs, so it follows
    // later changes to the context.
    return () -> {
      final double value =
          normalNoise.method_27406(
              context.field_35609, context.field_35617, context.field_35610);
      // Both bounds are inclusive. With min 0.2 and max 0.5, the values 0.2 and 0.5 pass and 0.51
      // fails. If min exceeds max, no value passes.
      return value >= minThreshold && value <= maxThreshold;
    };
  }
}
