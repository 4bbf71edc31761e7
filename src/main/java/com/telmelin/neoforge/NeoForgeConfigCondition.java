/*
 * Data-load condition whose CODEC reads a single string field named option, and whose test reads
 * the current VBEConfig value each time it is evaluated, ignoring the context.
 */
package com.telmelin.neoforge;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.telmelin.config.VBEConfig;

import net.neoforged.neoforge.common.conditions.ICondition;

/**
 * Condición de carga que se cumple si la opción indicada de VBEConfig está activa.
 */
public record NeoForgeConfigCondition(String option) implements ICondition {
    public static final MapCodec<NeoForgeConfigCondition> CODEC = Codec.STRING
            .fieldOf("option")
            .xmap(NeoForgeConfigCondition::new, NeoForgeConfigCondition::option);

    @Override
    public boolean test(IContext context) {
        return VBEConfig.get().option(this.option);
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }
}
