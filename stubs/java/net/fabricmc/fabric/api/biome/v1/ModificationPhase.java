/** Stand-in for Fabric API's ModificationPhase (plain: only what this mod calls). */
package net.fabricmc.fabric.api.biome.v1;

public enum ModificationPhase { ADDITIONS, REMOVALS, REPLACEMENTS, POST_PROCESSING }
