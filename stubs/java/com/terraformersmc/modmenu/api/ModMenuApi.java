/** Stand-in for ModMenu's ModMenuApi (plain: only what this mod calls). */
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	default ConfigScreenFactory<?> getModConfigScreenFactory() { return parent -> null; }
}
