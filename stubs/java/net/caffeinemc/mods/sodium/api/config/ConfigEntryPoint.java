/** Stand-in for Sodium's ConfigEntryPoint (plain: only what this mod calls). */
package net.caffeinemc.mods.sodium.api.config;

import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;

public interface ConfigEntryPoint {
	default void registerConfigEarly(ConfigBuilder builder) {}
	void registerConfigLate(ConfigBuilder builder);
}
