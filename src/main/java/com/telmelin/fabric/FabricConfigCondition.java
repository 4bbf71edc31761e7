/*
 * Fabric resource condition that keeps or drops a data entry depending on a named VBEConfig
 * option, read from the JSON field "option". CODEC maps that single string field to and from the
 * record, TYPE binds the codec to the mod's "config" id, and init registers TYPE with Fabric so
 * resources can use the condition.
 */
package com.telmelin.fabric;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.config.VBEConfig;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditionType;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public record FabricConfigCondition(String option) implements ResourceCondition {
	public static final MapCodec<FabricConfigCondition> CODEC = Codec.STRING.fieldOf("option")
		.xmap(FabricConfigCondition::new, FabricConfigCondition::option);

	public static final ResourceConditionType<FabricConfigCondition> TYPE = ResourceConditionType.create(
		VanillaBackportExtras.modId("config"),
		CODEC
	);

	public static void init() {
		ResourceConditions.register(TYPE);
	}

	@Override
	public ResourceConditionType<?> getType() {
		return TYPE;
	}

	@Override
	public boolean test(@Nullable class_7225.class_7874 registryLookup) {
		// Evaluated against VBEConfig.get() at test time; the registry lookup is ignored and may
		// be null.
		return VBEConfig.get().option(this.option);
	}
}
