package com.telmelin.config;

import net.minecraft.class_1935;

/**
 * Opciones de actualización que se pueden activar o desactivar, cada una
 * ligada a un campo de {@link VBEConfig}.
 */
public enum Update {
	/**
	 * The string must match a public boolean field name in VBEConfig, because enabled() looks it
	 * up by reflection.
	 */
	BABIES("updateBabies");

	private final String field;

	Update(String field) {
		this.field = field;
	}

	/** Nombre del campo de {@link VBEConfig} que controla esta opción. */
	public String field() {
		return field;
	}

	/** Si la opción está activada en la configuración actual. */
	public boolean enabled() {
		return VBEConfig.get().option(field);
	}

	/** La actualización a la que pertenece un objeto propio (por su ruta), o null. */
	public static Update ofPath(String registryPath) {
		// Only "golden_dandelion" maps to an update. Every other path gives null.
		return registryPath.equals("golden_dandelion") ? BABIES : null;
	}

	public static boolean enabled(class_1935 item) {
		return true;
	}
}
