/** Stand-in for Sodium's OptionImpact (plain: only what this mod calls). */
package net.caffeinemc.mods.sodium.api.config.option;

public enum OptionImpact { LOW, MEDIUM, HIGH, VARIES }
